/*
 * Binds the novel_list_fragment layout: a FrameLayout root holding an EmptyView, an ImageButton, a
 * ShimmerLayout, a PullRefreshView, a RecyclerView and a TextView. inflate and inflateAndAttach
 * inflate the layout and pass its root to bind. bind looks each child up by id in the order
 * written in its body and returns a binding only when all six are found. A child that is not found
 * ends binding with a NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.view.pullrefreshview.PullRefreshView;
import com.torsalio.video.base.widget.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Public fields are final and are set only through the private constructor that bind calls.
 */
public final class NovelListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageButton goTopButton;

  /**
   * Found under the id normal_list_sl, not under an id matching the field name.
   */
  @NonNull
  public final ShimmerLayout shimmerLayout;

  @NonNull
  public final PullRefreshView pullRefreshView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found under the id tv_news_refresh.
   */
  @NonNull
  public final TextView refreshText;

  private NovelListFragmentBinding(@NonNull FrameLayout root,
      @NonNull EmptyView emptyView, @NonNull ImageButton goTopButton,
      @NonNull ShimmerLayout shimmerLayout,
      @NonNull PullRefreshView pullRefreshView,
      @NonNull RecyclerView recyclerView, @NonNull TextView refreshText) {
    this.root = root;
    this.emptyView = emptyView;
    this.goTopButton = goTopButton;
    this.shimmerLayout = shimmerLayout;
    this.pullRefreshView = pullRefreshView;
    this.recyclerView = recyclerView;
    this.refreshText = refreshText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NovelListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds the root to a container if needed.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static NovelListFragmentBinding inflateAndAttach(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.novel_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovelListFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which names the view in the exception.
    int id;
    missingId: {
      id = R.id.empty_view;
      // findViewById searches the whole view hierarchy under rootView, so these children need not
      // be direct children of the root.
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.go_top_button;
      ImageButton goTopButton = (ImageButton) rootView.findViewById(id);
      if (goTopButton == null) {
        break missingId;
      }

      id = R.id.normal_list_sl;
      ShimmerLayout shimmerLayout = (ShimmerLayout) rootView.findViewById(id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_view;
      PullRefreshView pullRefreshView = (PullRefreshView) rootView.findViewById(id);
      if (pullRefreshView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_news_refresh;
      TextView refreshText = (TextView) rootView.findViewById(id);
      if (refreshText == null) {
        break missingId;
      }

      return new NovelListFragmentBinding((FrameLayout) rootView, emptyView, goTopButton,
          shimmerLayout, pullRefreshView, recyclerView, refreshText);
    }
    // id is the one whose lookup returned null, e.g. R.id.recycler_view if the first four children
    // were found and it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
