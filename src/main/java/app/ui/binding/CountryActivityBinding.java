/*
 * Binds the country screen: a RelativeLayout root holding a RecyclerView and a toolbar view, which
 * is wrapped in turn by CommonToolBarWhiteBinding. inflate creates the tree detached, optionally
 * attaches it, and passes it to bind. bind checks the two ids in order, throws naming the first
 * missing one, and then builds the nested toolbar binding before constructing this one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CountryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding rather than a view, so callers reach the toolbar's children through
   * it and the toolbar view through its own root.
   */
  @NonNull
  public final CommonToolBarWhiteBinding toolbar;

  private CountryActivityBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView recyclerView, @NonNull CommonToolBarWhiteBinding toolbar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CountryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so the RelativeLayout root is returned. Attaching needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.country_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is typed as a plain View because only the nested binding works with its
      // concrete children.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and passes unchanged to the caller,
      // so it does not go through the missingId message below.
      CommonToolBarWhiteBinding binding_toolbar = CommonToolBarWhiteBinding.bind(toolbar);

      return new CountryActivityBinding((RelativeLayout) rootView, recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
