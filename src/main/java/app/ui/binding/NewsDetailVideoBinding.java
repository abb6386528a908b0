/*
 * Binds a video news-detail layout to typed references to its views. Its root is a FrameLayout
 * that contains an app bar, a collapsing toolbar, a list, a refresh container, a shimmer
 * placeholder, a video view with its container, and an included bottom bar. inflate builds the
 * tree and passes it to bind. bind looks up each id in order, wraps the bottom bar in its own
 * binding, and either returns the finished object or throws with the first missing id's resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.modules.video.view.EagleVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NewsDetailVideoBinding implements ViewBinding {
  /**
   * The root here is a FrameLayout, so getRoot returns that type, and bind needs the inflated root
   * to be one.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding for the included bottom bar, so its children are reached through this field
   * and not found again here.
   */
  @NonNull
  public final NewsDetailBottomLayoutBinding bottomBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final EagleVideoView videoView;

  @NonNull
  public final FrameLayout videoViewContainer;

  /**
   * Private, so every instance comes from bind with all arguments already found and checked for
   * null.
   */
  private NewsDetailVideoBinding(@NonNull FrameLayout root,
      @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NewsDetailBottomLayoutBinding bottomBar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShimmerLayout shimmerLayout,
      @NonNull EagleVideoView videoView,
      @NonNull FrameLayout videoViewContainer) {
    this.root = root;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.bottomBar = bottomBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.shimmerLayout = shimmerLayout;
    this.videoView = videoView;
    this.videoViewContainer = videoViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; attachment is done
    // separately below.
    View root = inflater.inflate(R.layout.news_detail_video_fragment, parent, false);
    // When this is true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to report its resource name.
    int id;
    // If any lookup returns null, the code leaves the block with id still set to that lookup's id.
    // For example, if both appbarlayout and video_view are absent, the error names appbarlayout
    // because it is checked first.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ll_news_detail_bottom;
      // The bottom bar container is checked for null here before it is wrapped, so
      // NewsDetailBottomLayoutBinding.bind always receives a found view.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      NewsDetailBottomLayoutBinding binding_bottomBar = NewsDetailBottomLayoutBinding.bind(bottomBar);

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

      id = R.id.sl_progress;
      ShimmerLayout shimmerLayout = rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      EagleVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_container;
      FrameLayout videoViewContainer = rootView.findViewById(id);
      if (videoViewContainer == null) {
        break missingId;
      }

      // The cast to FrameLayout is unchecked, so a different root type raises a
      // ClassCastException, not the missing-view exception.
      return new NewsDetailVideoBinding((FrameLayout) rootView, appBar, collapsingToolbar,
          binding_bottomBar, recyclerView, refreshLayout, shimmerLayout, videoView,
          videoViewContainer);
    }
    // Builds the message from the resource name of the id that was not found, in the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
