/*
 * Binds a comment list screen with a ConstraintLayout root and seven required children found by
 * ID. They are a base frame, a back button, a bottom reply frame, a title bar, a list, a refresh
 * wrapper and a title text. bind searches them in a fixed order. It either returns a binding with
 * every field set or throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class VideoCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout baseFrame;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout replyBottom;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  private VideoCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout baseFrame, @NonNull ImageView backButton,
      @NonNull FrameLayout replyBottom, @NonNull LinearLayout titleBar,
      @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.baseFrame = baseFrame;
    this.backButton = backButton;
    this.replyBottom = replyBottom;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching keeps its layout params on the root. Attaching happens next
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_video_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCommentsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so that, on a break, it names the view that was not found.
    missingId: {
      id = R.id.fl_base;
      FrameLayout baseFrame = rootView.findViewById(id);
      if (baseFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // The view under ll_reply_bottom must be a FrameLayout or a subclass. Any other class throws
      // ClassCastException at this assignment.
      id = R.id.ll_reply_bottom;
      FrameLayout replyBottom = rootView.findViewById(id);
      if (replyBottom == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      LinearLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // The found view must be a SmartRefreshLayout or a subclass for this assignment to succeed.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Argument order must follow the constructor, where baseFrame and replyBottom are both
      // FrameLayout and would compile if swapped.
      return new VideoCommentsBinding((ConstraintLayout) rootView, baseFrame, backButton, replyBottom, titleBar, recyclerView, refreshLayout, titleText);
    }
    // If refresh_layout were absent, the first five lookups would pass and the message would end
    // with ":id/refresh_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
