package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Binding for R.layout.edit_profile_dialog_layout. All 27 child views are required, and the dialog
 * fails to bind if any one is absent from the layout.
 */
public final class EditProfileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final ImageView birthdayArrow;

  @NonNull
  public final ConstraintLayout birthdayLayout;

  /**
   * Field names don't all mirror their IDs. birthdayDivider and birthdayLine come from the
   * edit_profile_birthday_interest_divider and edit_profile_birthday_interest_line IDs.
   */
  @NonNull
  public final View birthdayDivider;

  @NonNull
  public final View birthdayLine;

  @NonNull
  public final TextView birthdayTitle;

  @NonNull
  public final ImageView countryArrow;

  @NonNull
  public final View countryBirthdayLine;

  @NonNull
  public final ConstraintLayout countryLayout;

  @NonNull
  public final ImageView countryLogo;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final ImageView genderArrow;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final View genderCountryLine;

  @NonNull
  public final TextView genderTitle;

  @NonNull
  public final ImageView interestArrow;

  @NonNull
  public final ConstraintLayout interestLayout;

  @NonNull
  public final View interestLine;

  @NonNull
  public final TextView interestReminder;

  @NonNull
  public final TextView interestTitle;

  @NonNull
  public final RecyclerView interestRecyclerView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView reminderText;

  @NonNull
  public final LinearLayout reminderLayout;

  /**
   * Arguments are positional and many share a type: nine TextViews, seven ImageViews, five plain
   * Views and four ConstraintLayouts. Swapping two arguments of one type still compiles but binds
   * each field to the other's view.
   */
  private EditProfileDialogBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closeButton, @NonNull TextView birthdayText,
      @NonNull ImageView birthdayArrow,
      @NonNull ConstraintLayout birthdayLayout,
      @NonNull View birthdayDivider, @NonNull View birthdayLine,
      @NonNull TextView birthdayTitle, @NonNull ImageView countryArrow,
      @NonNull View countryBirthdayLine,
      @NonNull ConstraintLayout countryLayout, @NonNull ImageView countryLogo,
      @NonNull TextView countryName, @NonNull TextView countryTitle,
      @NonNull TextView genderText, @NonNull ImageView genderArrow,
      @NonNull ConstraintLayout genderLayout,
      @NonNull View genderCountryLine, @NonNull TextView genderTitle,
      @NonNull ImageView interestArrow,
      @NonNull ConstraintLayout interestLayout,
      @NonNull View interestLine, @NonNull TextView interestReminder,
      @NonNull TextView interestTitle,
      @NonNull RecyclerView interestRecyclerView, @NonNull ImageView logo,
      @NonNull TextView reminderText,
      @NonNull LinearLayout reminderLayout) {
    this.root = root;
    this.closeButton = closeButton;
    this.birthdayText = birthdayText;
    this.birthdayArrow = birthdayArrow;
    this.birthdayLayout = birthdayLayout;
    this.birthdayDivider = birthdayDivider;
    this.birthdayLine = birthdayLine;
    this.birthdayTitle = birthdayTitle;
    this.countryArrow = countryArrow;
    this.countryBirthdayLine = countryBirthdayLine;
    this.countryLayout = countryLayout;
    this.countryLogo = countryLogo;
    this.countryName = countryName;
    this.countryTitle = countryTitle;
    this.genderText = genderText;
    this.genderArrow = genderArrow;
    this.genderLayout = genderLayout;
    this.genderCountryLine = genderCountryLine;
    this.genderTitle = genderTitle;
    this.interestArrow = interestArrow;
    this.interestLayout = interestLayout;
    this.interestLine = interestLine;
    this.interestReminder = interestReminder;
    this.interestTitle = interestTitle;
    this.interestRecyclerView = interestRecyclerView;
    this.logo = logo;
    this.reminderText = reminderText;
    this.reminderLayout = reminderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditProfileDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is set the view is added
    // below, which throws if parent is null.
    View root = inflater.inflate(R.layout.edit_profile_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // Lookups go in the order below, and that order decides what the message reports. With both
    // close and logo missing, only close is named.
    missingId: {
      // There is no null check on rootView here. A null root throws NullPointerException from this
      // first findViewById, not the missing-ID message.
      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.edit_profile_birthday;
      TextView birthdayText = rootView.findViewById(id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.edit_profile_birthday_arrow;
      ImageView birthdayArrow = rootView.findViewById(id);
      if (birthdayArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_birthday_cl;
      ConstraintLayout birthdayLayout = rootView.findViewById(id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_birthday_interest_divider;
      // Typed as plain View, so any view class is accepted for this ID. Only the typed lookups can
      // throw ClassCastException at assignment.
      View birthdayDivider = rootView.findViewById(id);
      if (birthdayDivider == null) {
        break missingId;
      }

      id = R.id.edit_profile_birthday_interest_line;
      View birthdayLine = rootView.findViewById(id);
      if (birthdayLine == null) {
        break missingId;
      }

      id = R.id.edit_profile_birthday_title;
      TextView birthdayTitle = rootView.findViewById(id);
      if (birthdayTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_arrow;
      ImageView countryArrow = rootView.findViewById(id);
      if (countryArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_birthday_line;
      View countryBirthdayLine = rootView.findViewById(id);
      if (countryBirthdayLine == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_cl;
      ConstraintLayout countryLayout = rootView.findViewById(id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_logo;
      ImageView countryLogo = rootView.findViewById(id);
      if (countryLogo == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_name;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.edit_profile_country_title;
      TextView countryTitle = rootView.findViewById(id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender;
      TextView genderText = rootView.findViewById(id);
      if (genderText == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender_arrow;
      ImageView genderArrow = rootView.findViewById(id);
      if (genderArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender_cl;
      ConstraintLayout genderLayout = rootView.findViewById(id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender_country_line;
      View genderCountryLine = rootView.findViewById(id);
      if (genderCountryLine == null) {
        break missingId;
      }

      id = R.id.edit_profile_gender_title;
      TextView genderTitle = rootView.findViewById(id);
      if (genderTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile_interest_arrow;
      ImageView interestArrow = rootView.findViewById(id);
      if (interestArrow == null) {
        break missingId;
      }

      id = R.id.edit_profile_interest_cl;
      ConstraintLayout interestLayout = rootView.findViewById(id);
      if (interestLayout == null) {
        break missingId;
      }

      id = R.id.edit_profile_interest_line;
      View interestLine = rootView.findViewById(id);
      if (interestLine == null) {
        break missingId;
      }

      id = R.id.edit_profile_interest_reminder;
      TextView interestReminder = rootView.findViewById(id);
      if (interestReminder == null) {
        break missingId;
      }

      id = R.id.edit_profile_interest_title;
      TextView interestTitle = rootView.findViewById(id);
      if (interestTitle == null) {
        break missingId;
      }

      id = R.id.interest_recycler_vew;
      RecyclerView interestRecyclerView = rootView.findViewById(id);
      if (interestRecyclerView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reminder;
      TextView reminderText = rootView.findViewById(id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.reminder_ll;
      // This LinearLayout is an inner view found by ID, not the root, which is cast to
      // ConstraintLayout.
      LinearLayout reminderLayout = rootView.findViewById(id);
      if (reminderLayout == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type surfaces only after all 27 lookups
      // succeed. The argument order must match the constructor exactly.
      return new EditProfileDialogBinding((ConstraintLayout) rootView, closeButton, birthdayText,
          birthdayArrow, birthdayLayout, birthdayDivider, birthdayLine, birthdayTitle, countryArrow,
          countryBirthdayLine, countryLayout, countryLogo, countryName, countryTitle, genderText,
          genderArrow, genderLayout, genderCountryLine, genderTitle, interestArrow, interestLayout,
          interestLine, interestReminder, interestTitle, interestRecyclerView, logo, reminderText,
          reminderLayout);
    }
    // Reached only by a break. id then holds the first failing lookup, and getResourceName reports
    // it by name instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
