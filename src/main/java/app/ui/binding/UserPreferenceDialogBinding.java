/*
 * Binds the fragment_dialog_user_preference layout, a ConstraintLayout root, to eighteen typed
 * fields. These are a start button, four region and four skin CheckBoxes, a logo, a face layout,
 * back and meow layouts, four texts, and contentLayout, which is the root itself. inflate creates
 * the tree and passes it to bind. bind checks seventeen IDs in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. The binding stores view
 * references only.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;
import com.torsalio.video.ui.MaskLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class UserPreferenceDialogBinding implements ViewBinding {
  /**
   * The start button.
   */
  @NonNull
  public final Button btnStart;

  /**
   * User preference option: African region.
   */
  @NonNull
  public final CheckBox cbAfrican;

  /**
   * User preference option: American region.
   */
  @NonNull
  public final CheckBox cbAmerican;

  /**
   * User preference option: Asian region.
   */
  @NonNull
  public final CheckBox cbAsian;

  /**
   * User preference option: European region.
   */
  @NonNull
  public final CheckBox cbEur;

  /**
   * User preference : All skin type
   */
  @NonNull
  public final CheckBox cbSkinAll;

  /**
   * User preference : Black skin type
   */
  @NonNull
  public final CheckBox cbSkinBlack;

  /**
   * User preference : White skin type
   */
  @NonNull
  public final CheckBox cbSkinWhite;

  /**
   * User preference : Yellow skin type
   */
  @NonNull
  public final CheckBox cbSkinYellow;

  /**
   * The main content of this user preference dialog
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The logo image.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * The Linear Layout of face icon.
   */
  @NonNull
  public final MaskLinearLayout llFace;

  /**
   * The back layout in this dialog
   */
  @NonNull
  public final RelativeLayout rlBack;

  /**
   * The Relative Layout of Meow Title.
   */
  @NonNull
  public final RelativeLayout rlMeow;

  /**
   * The first description of user preference settings.
   */
  @NonNull
  public final TextView tvDesc1;

  /**
   * The second description of user preference settings.
   */
  @NonNull
  public final TextView tvDesc2;

  /**
   * The Meow text of dialog layout.
   */
  @NonNull
  public final TextView tvMeow;

  /**
   * The prompt text of the dialog
   */
  @NonNull
  public final TextView tvPlease;

  /**
   * The root is also exposed as contentLayout, so both references point to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Takes the root first and then the eighteen public views in field order; contentLayout receives
   * the same object as rootView.
   */
  private UserPreferenceDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull Button btnStart,
      @NonNull CheckBox cbAfrican,
      @NonNull CheckBox cbAmerican,
      @NonNull CheckBox cbAsian,
      @NonNull CheckBox cbEur,
      @NonNull CheckBox cbSkinAll,
      @NonNull CheckBox cbSkinBlack,
      @NonNull CheckBox cbSkinWhite,
      @NonNull CheckBox cbSkinYellow,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView ivLogo,
      @NonNull MaskLinearLayout llFace,
      @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlMeow,
      @NonNull TextView tvDesc1,
      @NonNull TextView tvDesc2,
      @NonNull TextView tvMeow,
      @NonNull TextView tvPlease) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cbAfrican = cbAfrican;
    this.cbAmerican = cbAmerican;
    this.cbAsian = cbAsian;
    this.cbEur = cbEur;
    this.cbSkinAll = cbSkinAll;
    this.cbSkinBlack = cbSkinBlack;
    this.cbSkinWhite = cbSkinWhite;
    this.cbSkinYellow = cbSkinYellow;
    this.contentLayout = contentLayout;
    this.ivLogo = ivLogo;
    this.llFace = llFace;
    this.rlBack = rlBack;
    this.rlMeow = rlMeow;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvMeow = tvMeow;
    this.tvPlease = tvPlease;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferenceDialogBinding bind(@NonNull View rootView) {
    // Last ID tried; the error path reads it after a break.
    int id;
    missingId: {
      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      // Region check boxes use cb_region_* IDs while their fields drop the region part, so the
      // field cbEur maps to cb_region_eur.
      id = R.id.cb_region_african;
      CheckBox cbAfrican = rootView.findViewById(id);
      if (cbAfrican == null) {
        break missingId;
      }

      id = R.id.cb_region_american;
      CheckBox cbAmerican = rootView.findViewById(id);
      if (cbAmerican == null) {
        break missingId;
      }

      id = R.id.cb_region_asian;
      CheckBox cbAsian = rootView.findViewById(id);
      if (cbAsian == null) {
        break missingId;
      }

      id = R.id.cb_region_eur;
      CheckBox cbEur = rootView.findViewById(id);
      if (cbEur == null) {
        break missingId;
      }

      // Skin check boxes keep matching names, with cb_skin_all mapping to cbSkinAll and so on; all
      // four must exist.
      id = R.id.cb_skin_all;
      CheckBox cbSkinAll = rootView.findViewById(id);
      if (cbSkinAll == null) {
        break missingId;
      }

      id = R.id.cb_skin_black;
      CheckBox cbSkinBlack = rootView.findViewById(id);
      if (cbSkinBlack == null) {
        break missingId;
      }

      id = R.id.cb_skin_white;
      CheckBox cbSkinWhite = rootView.findViewById(id);
      if (cbSkinWhite == null) {
        break missingId;
      }

      id = R.id.cb_skin_yellow;
      CheckBox cbSkinYellow = rootView.findViewById(id);
      if (cbSkinYellow == null) {
        break missingId;
      }

      // contentLayout is not looked up by ID: it is the root cast to ConstraintLayout, so a root
      // of any other type throws ClassCastException here, before the later lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      // findViewById returns whatever type the assignment asks for, so if the view with ll_face is
      // not a MaskLinearLayout, this assignment throws ClassCastException rather than returning
      // null.
      id = R.id.ll_face;
      MaskLinearLayout llFace = rootView.findViewById(id);
      if (llFace == null) {
        break missingId;
      }

      // rl_back and rl_meow are both RelativeLayouts, so only their IDs tell them apart.
      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_meow;
      RelativeLayout rlMeow = rootView.findViewById(id);
      if (rlMeow == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = rootView.findViewById(id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc_2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_meow;
      TextView tvMeow = rootView.findViewById(id);
      if (tvMeow == null) {
        break missingId;
      }

      id = R.id.tv_please;
      TextView tvPlease = rootView.findViewById(id);
      if (tvPlease == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; many share a type, so swapping
      // two CheckBoxes or TextViews would still compile but bind the wrong views.
      return new UserPreferenceDialogBinding(
          (ConstraintLayout) rootView,
          btnStart,
          cbAfrican,
          cbAmerican,
          cbAsian,
          cbEur,
          cbSkinAll,
          cbSkinBlack,
          cbSkinWhite,
          cbSkinYellow,
          contentLayout,
          ivLogo,
          llFace,
          rlBack,
          rlMeow,
          tvDesc1,
          tvDesc2,
          tvMeow,
          tvPlease);
    }
    // Reached only through a break; for example, if all region boxes exist but cb_skin_black is
    // missing, id is still R.id.cb_skin_black and the message names it.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UserPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferenceDialogBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params without attaching; attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_user_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
