/*
 * Binds the views of the about_id_avtivity layout to typed public fields, so callers reach the
 * text view, the five buttons and the user container without doing their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up each child by id and throws at
 * the first one that is absent. Otherwise it builds an immutable holder, and getRoot returns the
 * inflated RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * views found when bind ran.
 */
public final class AboutIdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutIdText;

  @NonNull
  public final Button changeCountry;

  @NonNull
  public final Button newUser;

  @NonNull
  public final Button oldUser;

  @NonNull
  public final Button showHideTrack;

  @NonNull
  public final Button testButton;

  @NonNull
  public final LinearLayout userContainer;

  private AboutIdActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutIdText, @NonNull Button changeCountry,
      @NonNull Button newUser, @NonNull Button oldUser,
      @NonNull Button showHideTrack, @NonNull Button testButton,
      @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.aboutIdText = aboutIdText;
    this.changeCountry = changeCountry;
    this.newUser = newUser;
    this.oldUser = oldUser;
    this.showHideTrack = showHideTrack;
    this.testButton = testButton;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to generate layout parameters from, so the root's
    // layout attributes are not applied until some caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters, and attaching stays off so the
    // returned view is the layout's own root and not the parent. Attaching, when asked for, is
    // done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.about_id_avtivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutIdActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A failed check breaks out of this labeled block
    // with id still holding the id that was not found, so only the first missing view, in this
    // order, is reported.
    missingId: {
      id = R.id.about_id_text;
      TextView aboutIdText = rootView.findViewById(id);
      if (aboutIdText == null) {
        break missingId;
      }

      id = R.id.change_country;
      Button changeCountry = rootView.findViewById(id);
      if (changeCountry == null) {
        break missingId;
      }

      id = R.id.new_user;
      Button newUser = rootView.findViewById(id);
      if (newUser == null) {
        break missingId;
      }

      id = R.id.old_user;
      Button oldUser = rootView.findViewById(id);
      if (oldUser == null) {
        break missingId;
      }

      id = R.id.show_hide_track;
      Button showHideTrack = rootView.findViewById(id);
      if (showHideTrack == null) {
        break missingId;
      }

      id = R.id.tv_test;
      Button testButton = rootView.findViewById(id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = rootView.findViewById(id);
      if (userContainer == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type raises ClassCastException
      // even when every child was found.
      return new AboutIdActivityBinding((RelativeLayout) rootView, aboutIdText, changeCountry,
          newUser, oldUser, showHideTrack, testButton, userContainer);
    }
    // Only a break reaches this line. getResourceName turns the numeric id into its full resource
    // name, so the NullPointerException message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
