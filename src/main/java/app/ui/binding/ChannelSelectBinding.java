package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShimmerLayout;

/**
 * Binding for R.layout.channel_select_layout. The back button, empty view, list and shimmer are
 * all required.
 */
public final class ChannelSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerLayout shimmer;

  private ChannelSelectBinding(@NonNull RelativeLayout root,
      @NonNull ImageView back, @NonNull EmptyView emptyView,
      @NonNull RecyclerView recyclerView, @NonNull ShimmerLayout shimmer) {
    this.root = root;
    this.back = back;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChannelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.channel_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // findViewById casts to the declared type at this assignment. An ID bound to a view of
      // another class therefore throws ClassCastException instead of being reported as missing.
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = rootView.findViewById(id);
      if (shimmer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here, after all four lookups have succeeded.
      return new ChannelSelectBinding((RelativeLayout) rootView, back, emptyView, recyclerView,
          shimmer);
    }
    // id holds whichever lookup failed, and getResourceName reports it by name rather than as the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
