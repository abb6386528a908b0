/*
 * Wraps the follow_init_fragment layout, a FrameLayout holding an EmptyView, a guide TextView, a
 * ShimmerLayout under the progress_view id, a RecyclerView and a StartReadingButton. inflate hands
 * the inflated root to bind. bind looks up the five children in order, stops at the first that is
 * absent and throws with its resource name; otherwise it builds the binding through the private
 * constructor. Callers get final references, plus the FrameLayout root from getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;
import com.torsalio.video.modules.follow.view.StartReadingButton;

public final class FollowInitFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final TextView guide;

  @NonNull
  public final ShimmerLayout progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StartReadingButton startReading;

  private FollowInitFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull TextView guide,
      @NonNull ShimmerLayout progressView,
      @NonNull RecyclerView recyclerView,
      @NonNull StartReadingButton startReading) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.guide = guide;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.startReading = startReading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowInitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; use the three-argument
    // form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowInitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the view gets layout params from the parent
    // but stays detached, and the caller must add it.
    View root = inflater.inflate(R.layout.follow_init_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowInitFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if recycler_view is absent, the first three lookups succeed, id is set to
    // R.id.recycler_view, and the break sends control to the throw with that name; start_reading
    // is never looked up.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.guide;
      TextView guide = (TextView) rootView.findViewById(id);
      if (guide == null) {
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

      id = R.id.start_reading;
      // Like the other casts, this fails with ClassCastException, not the missing-view message, if
      // start_reading is on a view that is not a StartReadingButton.
      StartReadingButton startReading = (StartReadingButton) rootView.findViewById(id);
      if (startReading == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, and it runs only after
      // all five lookups succeed.
      return new FollowInitFragmentBinding((FrameLayout) rootView, emptyView, guide, progressView,
          recyclerView, startReading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
