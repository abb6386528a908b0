/*
 * Binds the news detail text layout's views to typed fields, with a nested binding for the bottom
 * bar. Both inflate overloads end in bind. bind casts the root, then resolves six required views
 * in order and wraps the bottom-bar view in its own binding object. The first ID it cannot find
 * causes a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class NewsDetailTextFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never looked up: bind sets it to the root itself, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout offlineTipLayout;

  /**
   * Holds a binding built over the R.id.ll_news_detail_bottom view, not the view itself; widgets
   * inside the bar are reached through it.
   */
  @NonNull
  public final NewsDetailBottomLayoutBinding bottomBar;

  @NonNull
  public final TextView readMoreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ShimmerLayout progressShimmer;

  private NewsDetailTextFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout offlineTipLayout,
      @NonNull NewsDetailBottomLayoutBinding bottomBar, @NonNull TextView readMoreButton,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ShimmerLayout progressShimmer) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.offlineTipLayout = offlineTipLayout;
    this.bottomBar = bottomBar;
    this.readMoreButton = readMoreButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.progressShimmer = progressShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailTextFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailTextFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand below, so root stays the
    // inflated layout; attachToParent true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.news_detail_text_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailTextFragmentBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException and never reaches the missing-ID message.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;
    int id;
    // Any null lookup breaks to the throw with id still set to that lookup's ID; for example, a
    // missing read_more_btn reports R.id.read_more_btn even though the bottom bar was already
    // bound.
    missingId: {
      id = R.id.detail_bottom_offline_tip;
      RelativeLayout offlineTipLayout = rootView.findViewById(id);
      if (offlineTipLayout == null) {
        break missingId;
      }

      id = R.id.ll_news_detail_bottom;
      // Fetched as a plain View and null-checked first, so a missing ll_news_detail_bottom is
      // reported by its ID here before the nested bind runs.
      View bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }
      NewsDetailBottomLayoutBinding binding_bottomBar = NewsDetailBottomLayoutBinding.bind(bottomBar);

      id = R.id.read_more_btn;
      TextView readMoreButton = rootView.findViewById(id);
      if (readMoreButton == null) {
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

      id = R.id.sl_progress;
      ShimmerLayout progressShimmer = rootView.findViewById(id);
      if (progressShimmer == null) {
        break missingId;
      }

      // The same root object goes in twice, once as rootView and once as contentLayout.
      return new NewsDetailTextFragmentBinding((ConstraintLayout) rootView, contentLayout,
          offlineTipLayout, binding_bottomBar, readMoreButton, recyclerView, refreshLayout,
          progressShimmer);
    }
    // Reached only through a break; the numeric ID is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
