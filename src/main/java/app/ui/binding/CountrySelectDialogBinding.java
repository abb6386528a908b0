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

/**
 * A view binding class for the layout <code>R.layout.country_select_dialog_layout</code>. Provides access to the subviews of the layout.
 */
public final class CountrySelectDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The subview with id <code>recycler_view</code>.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CountrySelectDialogBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static CountrySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds to its view hierarchy.
   *
   * @param inflater LayoutInflater used to inflate the view.
   * @param parent The parent view to attach the inflated layout as a child of the parent.
   * @param attachToParent Whether to attach the inflated layout to its parent.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static CountrySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.country_select_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds to the specified view hierarchy.
   *
   * @param root The root view for binding.
   * @returns an instance of the binding class.
   */
  @NonNull
  public static CountrySelectDialogBinding bind(@NonNull View root) {
    int id;
    // id holds the last id looked up, so the break below leaves it naming recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = root.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The unchecked cast runs only after the lookup passes; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CountrySelectDialogBinding((ConstraintLayout) root, recyclerView);
    }
    // Reached only through a break. It turns the numeric id into its resource name for the
    // exception message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
