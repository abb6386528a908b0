/*
 * Inflates or wraps the comment reply screen and holds typed references to its back icon, bottom
 * reply area, title bar, list, SmartRefreshLayout and title. inflate(inflater) delegates to the
 * three-argument inflate, which hands the new root to bind. bind looks each child up in a fixed
 * order and stops at the first one missing, reporting its resource name in a NullPointerException.
 * The RelativeLayout root is returned by getRoot().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommentReplyFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final FrameLayout replyBottomLayout;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private CommentReplyFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIcon, @NonNull FrameLayout replyBottomLayout,
      @NonNull LinearLayout titleBarLayout,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.replyBottomLayout = replyBottomLayout;
    this.titleBarLayout = titleBarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentReplyFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegating with a null parent and no attach leaves the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentReplyFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent lets its layout params apply while attach stays false; addView below
    // attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.comment_reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentReplyFragmentBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order back icon, reply bottom, title bar, recycler, refresh layout,
      // title, and the first gap ends the search. If both recycler_view and tv_title are absent,
      // only recycler_view is reported.
      id = R.id.iv_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_reply_bottom;
      FrameLayout replyBottomLayout = rootView.findViewById(id);
      if (replyBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout titleBarLayout = rootView.findViewById(id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or a ClassCastException is thrown after
      // every child was found.
      return new CommentReplyFragmentBinding((RelativeLayout) rootView, backIcon, replyBottomLayout,
          titleBarLayout, recyclerView, refreshLayout, titleText);
    }
    // id holds the lookup that broke out, and getResourceName turns it into the package:type/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
