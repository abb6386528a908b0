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

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

/**
 * Holds the views of comment_reply_fragment around a RelativeLayout root. All six children are
 * required, and none of them aliases the root.
 */
public final class CommentReplyFragmentBinding implements c_2 {
  @j0
  private final RelativeLayout rootView;

  @j0
  public final ImageView backIcon;

  @j0
  public final FrameLayout replyBottomLayout;

  @j0
  public final LinearLayout titleBarLayout;

  @j0
  public final RecyclerView recyclerView;

  @j0
  public final SmartRefreshLayout refreshLayout;

  @j0
  public final TextView titleText;

  private CommentReplyFragmentBinding(@j0 RelativeLayout rootView,
      @j0 ImageView backIcon, @j0 FrameLayout replyBottomLayout,
      @j0 LinearLayout titleBarLayout,
      @j0 RecyclerView recyclerView,
      @j0 SmartRefreshLayout refreshLayout,
      @j0 TextView titleText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.replyBottomLayout = replyBottomLayout;
    this.titleBarLayout = titleBarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @j0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @j0
  public static CommentReplyFragmentBinding inflate(
      @j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static CommentReplyFragmentBinding inflate(
      @j0 LayoutInflater inflater, @k0 ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so bind receives the layout root. A true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.comment_reply_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static CommentReplyFragmentBinding bind(@j0 View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    // The ids iv_back and tv_title are the same ones ActivityBackTopTitleBinding looks up. If both
    // layouts sit under this root, findViewById returns whichever match it meets first.
    missingId: {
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
      // The generic lookup casts on assignment. A view with this id must be a SmartRefreshLayout,
      // or ClassCastException is thrown instead of the missing-view error.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast last, so any missing child is reported before a wrong root type.
      return new CommentReplyFragmentBinding((RelativeLayout) rootView, backIcon, replyBottomLayout,
          titleBarLayout, recyclerView, refreshLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
