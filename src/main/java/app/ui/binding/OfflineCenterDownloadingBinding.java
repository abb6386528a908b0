/*
 * Binds the downloading page of the offline center, whose ConstraintLayout root holds an
 * EmptyView, a ShimmerLayout held as progress, and a RecyclerView. inflate produces the tree
 * detached, attaches it to the parent on request, and passes it to bind. bind resolves the three
 * ids in order and either returns a fully populated binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class OfflineCenterDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EmptyView emptyView;

  /**
   * This field is typed as the app's ShimmerLayout, so the view at R.id.progress must be of that
   * class. A view of another class fails the assignment in bind with ClassCastException, not with
   * the missing-view message.
   */
  @NonNull
  public final ShimmerLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  private OfflineCenterDownloadingBinding(@NonNull ConstraintLayout root,
      @NonNull EmptyView emptyView, @NonNull ShimmerLayout progress,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.emptyView = emptyView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static OfflineCenterDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCenterDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the fragment layout's own root is returned. Attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.offline_center_downloading_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineCenterDownloadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The three lookups are independent, so their order only affects which id is named when more
      // than one view is absent.
      id = R.id.progress;
      ShimmerLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, which getRoot then returns without any
      // further checks.
      return new OfflineCenterDownloadingBinding((ConstraintLayout) rootView, emptyView, progress,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
