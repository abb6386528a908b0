/*
 * Binds follow_recommend_dialog, a LinearLayout root holding an EmptyView, a ShimmerLayout and a
 * RecyclerView found by the ids empty_view, progress_view and recycler_view. bind checks the three
 * ids in that order and throws a NullPointerException naming the first missing one. The inflate
 * methods inflate the layout and then go through bind. The root itself is exposed twice, through
 * getRoot() and through rootLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class FollowRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, not a separate child: bind passes the one cast root for both
   * constructor arguments.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  private FollowRecommendDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull EmptyView emptyView,
      @NonNull ShimmerLayout progressView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.emptyView = emptyView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowRecommendDialogBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a LinearLayout fails with a
    // ClassCastException before any missing-id check can run.
    LinearLayout linearLayout = (LinearLayout) rootView;
    // id holds the first view that could not be found when the block is left early
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ShimmerLayout progressView = (ShimmerLayout) rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FollowRecommendDialogBinding((LinearLayout) rootView, linearLayout, emptyView,
          progressView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FollowRecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as the one-argument inflate passes, the inflater has no ViewGroup to
    // build layout params from, so the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.follow_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
