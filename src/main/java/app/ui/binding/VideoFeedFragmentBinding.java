/*
 * Gives typed access to the video feed fragment layout under a LinearLayout root: an empty view, a
 * go-top button, a recycler view, its refresh layout and a refresh text view. The inflate
 * overloads inflate the layout without attaching it, add it to parent only when asked, and pass
 * the root to bind. bind finds the five children in order and throws naming the first missing id.
 * Otherwise it wraps them in a binding whose fields never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class VideoFeedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton goTopButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNewsRefresh;

  private VideoFeedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ImageButton goTopButton,
      @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tvNewsRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.goTopButton = goTopButton;
    this.recyclerview = recyclerview;
    this.refreshLayout = refreshLayout;
    this.tvNewsRefresh = tvNewsRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root gets parent's layout parameters without being
    // added twice. Attaching is the job of the addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.video_feed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoFeedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, a break reports the view that was just missing. If
    // recyclerview is absent, id is left at recyclerview, and refresh_layout and tv_news_refresh
    // are never looked up.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.go_top_button;
      ImageButton goTopButton = rootView.findViewById(id);
      if (goTopButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_news_refresh;
      TextView tvNewsRefresh = rootView.findViewById(id);
      if (tvNewsRefresh == null) {
        break missingId;
      }

      // Reached only when all five views have been found, and the root must be a LinearLayout or
      // this cast throws ClassCastException.
      return new VideoFeedFragmentBinding((LinearLayout) rootView, emptyView, goTopButton,
          recyclerview, refreshLayout, tvNewsRefresh);
    }
    // getResourceName turns the numeric id left by the break into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
