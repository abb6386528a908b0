/*
 * Gives typed access to the EmptyView, the ShimmerLayout and the RecyclerView of the
 * offline_center_downloaded_fragment layout. Both inflate overloads end in bind, which finds the
 * three children by id and only then builds the binding, so none of its fields is null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

public final class OfflineCenterDownloadedFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ShimmerLayout progress;

  @NonNull
  public final RecyclerView recyclerView;

  private OfflineCenterDownloadedFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyView emptyView, @NonNull ShimmerLayout progress,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.progress = progress;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineCenterDownloadedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineCenterDownloadedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. addView does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.offline_center_downloaded_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineCenterDownloadedFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it at the first missing view. If
    // recycler_view is absent, the first two lookups succeed and the message names recycler_view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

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

      // Throws ClassCastException unless the root itself is a ConstraintLayout.
      return new OfflineCenterDownloadedFragmentBinding((ConstraintLayout) rootView, emptyView,
          progress, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
