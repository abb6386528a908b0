/*
 * Binds a list row whose ConstraintLayout root holds a language label, a flag image and a
 * selection icon. inflate builds the tree, and bind resolves each child in order and throws on the
 * first one that is missing. The container field is not a separate lookup: it is the root itself,
 * so container and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * A view binding class for the layout file R.layout.country_item
 */
public final class CountryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView countryLanguage;

  @NonNull
  public final ImageView nationalFlag;

  @NonNull
  public final ImageView selectedIcon;

  private CountryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView countryLanguage,
      @NonNull ImageView nationalFlag, @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.container = container;
    this.countryLanguage = countryLanguage;
    this.nationalFlag = nationalFlag;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout raises
      // ClassCastException before a missing child could be reported. The cast never sets id, so it
      // cannot break out of the block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findViewById matches the root and any descendant, and its result is cast to the declared
      // type on assignment. An ID attached to a view of another type therefore fails here with
      // ClassCastException rather than returning null.
      id = R.id.country_language;
      TextView countryLanguage = rootView.findViewById(R.id.country_language);
      if (countryLanguage == null) {
        break missingId;
      }

      id = R.id.national_flag;
      ImageView nationalFlag = rootView.findViewById(R.id.national_flag);
      if (nationalFlag == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = rootView.findViewById(R.id.selected_icon);
      if (selectedIcon == null) {
        break missingId;
      }

      return new CountryItemBinding((ConstraintLayout) rootView, container, countryLanguage,
          nationalFlag, selectedIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
