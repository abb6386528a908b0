package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

/**
 * Binds category_tab: a FrameLayout root holding one required TextView.
 */
public final class CategoryTabBinding implements c_2 {
  @j0
  private final FrameLayout rootView;

  @j0
  public final TextView categoryText;

  private CategoryTabBinding(@j0 FrameLayout rootView,
      @j0 TextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @j0
  public FrameLayout getRoot() {
    return rootView;
  }

  @j0
  public static CategoryTabBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static CategoryTabBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root. Passing true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static CategoryTabBinding bind(@j0 View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.category_text;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      // The root is cast only after the text lookup succeeds. A non-FrameLayout root throws
      // ClassCastException.
      return new CategoryTabBinding((FrameLayout) rootView, categoryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
