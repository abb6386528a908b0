/*
 * Binds the gender-and-age dialog, a ConstraintLayout root with nineteen child views. These are
 * text views for the reminders, the three age choices and the ok text; image views for close,
 * logo, and the male and female icons and status marks; plain views for a dash line and two
 * indicators; and a LinearLayout. inflate builds the tree detached, optionally attaches it, and
 * hands it to bind. bind looks up all nineteen ids in a fixed order and throws naming the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ProfileGenderAgeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView ageReminder;

  /**
   * Each age choice is a separate field, so adding a fourth choice needs a new id, field,
   * constructor parameter, lookup and argument.
   */
  @NonNull
  public final TextView ageSelect1;

  @NonNull
  public final TextView ageSelect2;

  @NonNull
  public final TextView ageSelect3;

  /**
   * This field is bound from R.id.close, so a search for the field name will not find the id in
   * the layout.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView femaleIcon;

  @NonNull
  public final TextView femaleReminder;

  @NonNull
  public final ImageView femaleStatus;

  @NonNull
  public final TextView genderAgeOkText;

  @NonNull
  public final TextView genderAgeReminder;

  /**
   * Held as a plain View, so any view class placed at gender_dash_line satisfies the lookup.
   */
  @NonNull
  public final View genderDashLine;

  /**
   * The indicators are also plain Views, so using type-specific methods on them requires a cast by
   * the caller.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView maleIcon;

  @NonNull
  public final TextView maleReminder;

  @NonNull
  public final ImageView maleStatus;

  @NonNull
  public final TextView reminder;

  /**
   * Bound from R.id.reminder_ll and typed as LinearLayout, so the layout must declare that class
   * at this id or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout reminderLayout;

  /**
   * The parameter order matches the argument order in bind. Many parameters share a type, so
   * swapping two TextViews or ImageViews would still compile but would wire the wrong view to a
   * field.
   */
  private ProfileGenderAgeDialogBinding(@NonNull ConstraintLayout root,
      @NonNull TextView ageReminder, @NonNull TextView ageSelect1, @NonNull TextView ageSelect2,
      @NonNull TextView ageSelect3, @NonNull ImageView closeButton, @NonNull ImageView femaleIcon,
      @NonNull TextView femaleReminder, @NonNull ImageView femaleStatus,
      @NonNull TextView genderAgeOkText, @NonNull TextView genderAgeReminder,
      @NonNull View genderDashLine, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull ImageView logo, @NonNull ImageView maleIcon, @NonNull TextView maleReminder,
      @NonNull ImageView maleStatus, @NonNull TextView reminder,
      @NonNull LinearLayout reminderLayout) {
    this.root = root;
    this.ageReminder = ageReminder;
    this.ageSelect1 = ageSelect1;
    this.ageSelect2 = ageSelect2;
    this.ageSelect3 = ageSelect3;
    this.closeButton = closeButton;
    this.femaleIcon = femaleIcon;
    this.femaleReminder = femaleReminder;
    this.femaleStatus = femaleStatus;
    this.genderAgeOkText = genderAgeOkText;
    this.genderAgeReminder = genderAgeReminder;
    this.genderDashLine = genderDashLine;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.logo = logo;
    this.maleIcon = maleIcon;
    this.maleReminder = maleReminder;
    this.maleStatus = maleStatus;
    this.reminder = reminder;
    this.reminderLayout = reminderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileGenderAgeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGenderAgeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The dialog layout is inflated detached so its root comes back. Attaching is left to the next
    // step and assumes a non-null parent.
    View root = inflater.inflate(R.layout.profile_gender_age_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileGenderAgeDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. A layout lacking both age_reminder
      // and reminder_ll reports only age_reminder.
      id = R.id.age_reminder;
      TextView ageReminder = rootView.findViewById(id);
      if (ageReminder == null) {
        break missingId;
      }

      id = R.id.age_select1;
      TextView ageSelect1 = rootView.findViewById(id);
      if (ageSelect1 == null) {
        break missingId;
      }

      id = R.id.age_select2;
      TextView ageSelect2 = rootView.findViewById(id);
      if (ageSelect2 == null) {
        break missingId;
      }

      id = R.id.age_select3;
      TextView ageSelect3 = rootView.findViewById(id);
      if (ageSelect3 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // R.id.female is bound into femaleIcon, and the matching male views are looked up further
      // down in the same way.
      id = R.id.female;
      ImageView femaleIcon = rootView.findViewById(id);
      if (femaleIcon == null) {
        break missingId;
      }

      id = R.id.female_reminder;
      TextView femaleReminder = rootView.findViewById(id);
      if (femaleReminder == null) {
        break missingId;
      }

      id = R.id.female_status;
      ImageView femaleStatus = rootView.findViewById(id);
      if (femaleStatus == null) {
        break missingId;
      }

      id = R.id.gender_age_ok_tv;
      TextView genderAgeOkText = rootView.findViewById(id);
      if (genderAgeOkText == null) {
        break missingId;
      }

      id = R.id.gender_age_reminder;
      TextView genderAgeReminder = rootView.findViewById(id);
      if (genderAgeReminder == null) {
        break missingId;
      }

      // This lookup accepts any View subclass, so it can fail only if the id is absent.
      id = R.id.gender_dash_line;
      View genderDashLine = rootView.findViewById(id);
      if (genderDashLine == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.male;
      ImageView maleIcon = rootView.findViewById(id);
      if (maleIcon == null) {
        break missingId;
      }

      id = R.id.male_reminder;
      TextView maleReminder = rootView.findViewById(id);
      if (maleReminder == null) {
        break missingId;
      }

      id = R.id.male_status;
      ImageView maleStatus = rootView.findViewById(id);
      if (maleStatus == null) {
        break missingId;
      }

      // findViewById searches only this dialog's root and its descendants, so a view with the same
      // id elsewhere in the window does not satisfy it.
      id = R.id.reminder;
      TextView reminder = rootView.findViewById(id);
      if (reminder == null) {
        break missingId;
      }

      id = R.id.reminder_ll;
      LinearLayout reminderLayout = rootView.findViewById(id);
      if (reminderLayout == null) {
        break missingId;
      }

      // The argument order must line up with the constructor's parameter list. The compiler
      // catches mismatches in count and type, but not two same-typed views that have been swapped.
      return new ProfileGenderAgeDialogBinding((ConstraintLayout) rootView, ageReminder,
          ageSelect1, ageSelect2, ageSelect3, closeButton, femaleIcon, femaleReminder, femaleStatus,
          genderAgeOkText, genderAgeReminder, genderDashLine, indicator1, indicator2, logo, maleIcon,
          maleReminder, maleStatus, reminder, reminderLayout);
    }
    // Reached only through a break, so id is the last value assigned, which is the id of the first
    // view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
