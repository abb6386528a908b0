/*
 * Holds typed references to the views of the base_detail_activity layout, so an activity can reach
 * its title bar, tab indicator, radio toggle and pager without repeated lookups. An instance comes
 * from one of two paths: inflate builds the layout and hands the new tree to bind, or bind is
 * called alone on a tree that already exists. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing an exception that names that id. Only
 * when all twelve children are found does it call the private constructor, so every public field
 * is non-null afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.EagleViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BaseDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitleBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivChangeFontSizeImg;

  @NonNull
  public final ImageView ivShareTop;

  /**
   * Typed as TextView, because bind looks it up with that type; code using this field must go by
   * the type, not by the ll prefix.
   */
  @NonNull
  public final TextView llIndicatorReminder;

  @NonNull
  public final RelativeLayout llScrollTip;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RadioButton rbInstant;

  @NonNull
  public final RadioButton rbWeb;

  @NonNull
  public final RadioGroup rgInstant;

  @NonNull
  public final ImageView slideRightTipIcon;

  @NonNull
  public final EagleViewPager viewPager;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private BaseDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivChangeFontSizeImg, @NonNull ImageView ivShareTop,
      @NonNull TextView llIndicatorReminder, @NonNull RelativeLayout llScrollTip,
      @NonNull MagicIndicator magicIndicator, @NonNull RadioButton rbInstant,
      @NonNull RadioButton rbWeb, @NonNull RadioGroup rgInstant,
      @NonNull ImageView slideRightTipIcon, @NonNull EagleViewPager viewPager) {
    this.rootView = rootView;
    this.clTitleBar = clTitleBar;
    this.ivBack = ivBack;
    this.ivChangeFontSizeImg = ivChangeFontSizeImg;
    this.ivShareTop = ivShareTop;
    this.llIndicatorReminder = llIndicatorReminder;
    this.llScrollTip = llScrollTip;
    this.magicIndicator = magicIndicator;
    this.rbInstant = rbInstant;
    this.rbWeb = rbWeb;
    this.rgInstant = rgInstant;
    this.slideRightTipIcon = slideRightTipIcon;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container, and the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true means parent is used only to build layout
    // params. The addView below does the attaching, so the root handed to bind is always the
    // inflated layout itself and never the parent.
    View root = inflater.inflate(R.layout.base_detail_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDetailActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each break leaves this block, skipping the constructor call and falling through to the
    // exception below.
    missingId: {
      id = R.id.cl_title_bar;
      ConstraintLayout clTitleBar = rootView.findViewById(id);
      if (clTitleBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_change_font_size_img;
      ImageView ivChangeFontSizeImg = rootView.findViewById(id);
      if (ivChangeFontSizeImg == null) {
        break missingId;
      }

      id = R.id.iv_share_top;
      ImageView ivShareTop = rootView.findViewById(id);
      if (ivShareTop == null) {
        break missingId;
      }

      id = R.id.ll_indicator_reminder;
      TextView llIndicatorReminder = rootView.findViewById(id);
      if (llIndicatorReminder == null) {
        break missingId;
      }

      id = R.id.ll_scroll_tip;
      RelativeLayout llScrollTip = rootView.findViewById(id);
      if (llScrollTip == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.rb_instant;
      RadioButton rbInstant = rootView.findViewById(id);
      if (rbInstant == null) {
        break missingId;
      }

      id = R.id.rb_web;
      RadioButton rbWeb = rootView.findViewById(id);
      if (rbWeb == null) {
        break missingId;
      }

      id = R.id.rg_instant;
      RadioGroup rgInstant = rootView.findViewById(id);
      if (rgInstant == null) {
        break missingId;
      }

      id = R.id.slide_right_tip_icon;
      ImageView slideRightTipIcon = rootView.findViewById(id);
      if (slideRightTipIcon == null) {
        break missingId;
      }

      id = R.id.view_pager;
      EagleViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here, after all twelve lookups have passed.
      return new BaseDetailActivityBinding((LinearLayout) rootView, clTitleBar, ivBack,
          ivChangeFontSizeImg, ivShareTop, llIndicatorReminder, llScrollTip, magicIndicator,
          rbInstant, rbWeb, rgInstant, slideRightTipIcon, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, a
    // missing view_pager is reported as R.id.view_pager's full name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
