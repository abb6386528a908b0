/*
 * Binds the profile_interest_dialog_layout: a ConstraintLayout root with nineteen child views
 * covering close and confirm controls, gender images, reminder texts and background views,
 * indicators, an interest list, an empty view and a shimmer progress layout. inflate builds the
 * tree and calls bind, which resolves every child by id in a fixed order and builds an instance
 * only when all nineteen are present. The first missing id stops the lookup and is named in a
 * NullPointerException. All fields are final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.base.widget.ShimmerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ProfileInterestDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A custom EmptyView, so the view under empty_view must be of that class or assigning it throws
   * ClassCastException.
   */
  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ImageView female;

  @NonNull
  public final TextView femaleReminder;

  /**
   * Typed as plain View, so any view class under gender_female_bg binds without a cast failure.
   */
  @NonNull
  public final View genderFemaleBg;

  @NonNull
  public final View genderMaleBg;

  /**
   * The selected and unselected backgrounds are separate views, one pair per gender, each with its
   * own field.
   */
  @NonNull
  public final View genderUnselectFemaleBg;

  @NonNull
  public final View genderUnselectMaleBg;

  /**
   * indicator1 and indicator2 are plain Views, found by ids with the same names.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final ShapedImageView interestBg;

  @NonNull
  public final TextView interestOk;

  /**
   * The list view is bound here, but its adapter and layout manager are not set by this class.
   */
  @NonNull
  public final RecyclerView interestRecycler;

  @NonNull
  public final TextView interestReminder;

  @NonNull
  public final TextView interestTitle;

  @NonNull
  public final ImageView male;

  @NonNull
  public final TextView maleReminder;

  /**
   * Bound as a ShimmerLayout, the class the lookup under the progress id is cast to.
   */
  @NonNull
  public final ShimmerLayout progress;

  /**
   * Found through an id from another package's resource class, as in bind below.
   */
  @NonNull
  public final TextView actionText;

  /**
   * The parameters follow the field order, so the call in bind has to list the views in exactly
   * this sequence.
   */
  private ProfileInterestDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull EmptyView emptyView,
      @NonNull ImageView female, @NonNull TextView femaleReminder,
      @NonNull View genderFemaleBg, @NonNull View genderMaleBg,
      @NonNull View genderUnselectFemaleBg,
      @NonNull View genderUnselectMaleBg, @NonNull View indicator1,
      @NonNull View indicator2, @NonNull ShapedImageView interestBg,
      @NonNull TextView interestOk, @NonNull RecyclerView interestRecycler,
      @NonNull TextView interestReminder, @NonNull TextView interestTitle,
      @NonNull ImageView male, @NonNull TextView maleReminder,
      @NonNull ShimmerLayout progress, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.close = close;
    this.emptyView = emptyView;
    this.female = female;
    this.femaleReminder = femaleReminder;
    this.genderFemaleBg = genderFemaleBg;
    this.genderMaleBg = genderMaleBg;
    this.genderUnselectFemaleBg = genderUnselectFemaleBg;
    this.genderUnselectMaleBg = genderUnselectMaleBg;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.interestBg = interestBg;
    this.interestOk = interestOk;
    this.interestRecycler = interestRecycler;
    this.interestReminder = interestReminder;
    this.interestTitle = interestTitle;
    this.male = male;
    this.maleReminder = maleReminder;
    this.progress = progress;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileInterestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileInterestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for LayoutParams but never attached by the inflater itself.
    View root = inflater.inflate(R.layout.profile_interest_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileInterestDialogBinding bind(@NonNull View rootView) {
    int id;
    // The nineteen lookups run top to bottom and stop at the first gap. For example, if
    // female_reminder is absent, close, empty_view and female are found, the break happens there,
    // and the fifteen views after it are never searched.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.female;
      ImageView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.female_reminder;
      TextView femaleReminder = rootView.findViewById(id);
      if (femaleReminder == null) {
        break missingId;
      }

      id = R.id.gender_female_bg;
      View genderFemaleBg = rootView.findViewById(id);
      if (genderFemaleBg == null) {
        break missingId;
      }

      id = R.id.gender_male_bg;
      View genderMaleBg = rootView.findViewById(id);
      if (genderMaleBg == null) {
        break missingId;
      }

      id = R.id.gender_unselect_female_bg;
      View genderUnselectFemaleBg = rootView.findViewById(id);
      if (genderUnselectFemaleBg == null) {
        break missingId;
      }

      id = R.id.gender_unselect_male_bg;
      View genderUnselectMaleBg = rootView.findViewById(id);
      if (genderUnselectMaleBg == null) {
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

      id = R.id.interest_bg_img;
      ShapedImageView interestBg = rootView.findViewById(id);
      if (interestBg == null) {
        break missingId;
      }

      id = R.id.interest_ok_tv;
      TextView interestOk = rootView.findViewById(id);
      if (interestOk == null) {
        break missingId;
      }

      // The id is used exactly as interest_recycler_vew, and the view found is cast to
      // RecyclerView.
      id = R.id.interest_recycler_vew;
      RecyclerView interestRecycler = rootView.findViewById(id);
      if (interestRecycler == null) {
        break missingId;
      }

      id = R.id.interest_reminder;
      TextView interestReminder = rootView.findViewById(id);
      if (interestReminder == null) {
        break missingId;
      }

      id = R.id.interest_title;
      TextView interestTitle = rootView.findViewById(id);
      if (interestTitle == null) {
        break missingId;
      }

      id = R.id.male;
      ImageView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.male_reminder;
      TextView maleReminder = rootView.findViewById(id);
      if (maleReminder == null) {
        break missingId;
      }

      // The shimmer layout is looked up under the progress id and cast to ShimmerLayout.
      id = R.id.progress;
      ShimmerLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The last lookup uses butterknife.R.id.B. Since id is set first, a failure here names that
      // resource through getResourceName like any other.
      id = butterknife.R.id.B;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      // Arguments are passed in field order. The ConstraintLayout cast runs only after all
      // nineteen children are found.
      return new ProfileInterestDialogBinding((ConstraintLayout) rootView, close, emptyView, female,
          femaleReminder, genderFemaleBg, genderMaleBg, genderUnselectFemaleBg,
          genderUnselectMaleBg, indicator1, indicator2, interestBg, interestOk, interestRecycler,
          interestReminder, interestTitle, male, maleReminder, progress, actionText);
    }
    // The name is resolved only on the failure path, after the labelled block has been left by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
