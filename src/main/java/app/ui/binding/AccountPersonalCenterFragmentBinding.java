/*
 * Binds the views of the account personal-center layout to typed fields, so callers reach each
 * widget without their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up thirty required views by ID in a fixed order. The first view it cannot find stops the
 * whole binding with a NullPointerException that names that ID. The constructor is private and is
 * called only from bind, so every instance holds all thirty views plus the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torsalio.video.R;
import com.torsalio.video.base.view.EagleViewPager;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.base.widget.ShimmerLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AccountPersonalCenterFragmentBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, exposed only through getRoot; bind casts the root
   * it receives to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Bound from R.id.account_back; like every public field here it is final, assigned once in the
   * constructor and non-null for any instance bind returns.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView messageButton;

  @NonNull
  public final ImageView messageAnimImage;

  /**
   * Bound from R.id.account_personal_center_progress.
   */
  @NonNull
  public final ShimmerLayout progressShimmer;

  /**
   * Bound from R.id.account_personal_center_tab_layout, although the widget is a MagicIndicator.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final EagleViewPager viewPager;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Bound from R.id.bottom_ll.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final View emptyLineView;

  @NonNull
  public final EmptyView emptyView;

  /**
   * Bound from R.id.line.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView messageRedDot;

  @NonNull
  public final ConstraintLayout personalBgLayout;

  /**
   * Typed as a plain View, so callers get no subclass-specific methods on it without a cast.
   */
  @NonNull
  public final View personalCenterBg;

  @NonNull
  public final LinearLayout personalCenterBgEdit;

  @NonNull
  public final ImageView personalCenterBgImage;

  @NonNull
  public final ImageView countryLogo;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ShapedImageView headImage;

  /**
   * A CardView bound from R.id.personal_center_head_ll; it is separate from headImage.
   */
  @NonNull
  public final CardView headCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout nameLogoLayout;

  /**
   * Bound from R.id.personal_profile_cs.
   */
  @NonNull
  public final ConstraintLayout profileLayout;

  /**
   * Bound from R.id.personal_profile_toolbar_cs.
   */
  @NonNull
  public final ConstraintLayout profileToolbarLayout;

  @NonNull
  public final View statusBarView;

  /**
   * Bound from R.id.status_bar1; statusBarView above comes from R.id.status_bar.
   */
  @NonNull
  public final View statusBarSecondView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarCustomContainer;

  /**
   * Only bind calls this, after it has null-checked every argument. The parameter order must match
   * the argument list in bind's return statement. Many neighbours share a type, such as the
   * ImageViews backButton, messageButton and messageAnimImage, so swapping two of them would still
   * compile but would wire the wrong widget to a field.
   */
  private AccountPersonalCenterFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView messageButton,
      @NonNull ImageView messageAnimImage, @NonNull ShimmerLayout progressShimmer,
      @NonNull MagicIndicator tabIndicator, @NonNull EagleViewPager viewPager,
      @NonNull ImageView settingButton, @NonNull AppBarLayout appBar,
      @NonNull RelativeLayout bottomLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull View emptyLineView, @NonNull EmptyView emptyView, @NonNull View lineView,
      @NonNull ImageView messageRedDot, @NonNull ConstraintLayout personalBgLayout,
      @NonNull View personalCenterBg, @NonNull LinearLayout personalCenterBgEdit,
      @NonNull ImageView personalCenterBgImage, @NonNull ImageView countryLogo,
      @NonNull TextView descText, @NonNull ShapedImageView headImage, @NonNull CardView headCard,
      @NonNull TextView nameText, @NonNull LinearLayout nameLogoLayout,
      @NonNull ConstraintLayout profileLayout, @NonNull ConstraintLayout profileToolbarLayout,
      @NonNull View statusBarView, @NonNull View statusBarSecondView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarCustomContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.messageButton = messageButton;
    this.messageAnimImage = messageAnimImage;
    this.progressShimmer = progressShimmer;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
    this.settingButton = settingButton;
    this.appBar = appBar;
    this.bottomLayout = bottomLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.emptyLineView = emptyLineView;
    this.emptyView = emptyView;
    this.lineView = lineView;
    this.messageRedDot = messageRedDot;
    this.personalBgLayout = personalBgLayout;
    this.personalCenterBg = personalCenterBg;
    this.personalCenterBgEdit = personalCenterBgEdit;
    this.personalCenterBgImage = personalCenterBgImage;
    this.countryLogo = countryLogo;
    this.descText = descText;
    this.headImage = headImage;
    this.headCard = headCard;
    this.nameText = nameText;
    this.nameLogoLayout = nameLogoLayout;
    this.profileLayout = profileLayout;
    this.profileToolbarLayout = profileToolbarLayout;
    this.statusBarView = statusBarView;
    this.statusBarSecondView = statusBarSecondView;
    this.toolbar = toolbar;
    this.toolbarCustomContainer = toolbarCustomContainer;
  }

  /**
   * Meets the ViewBinding contract by returning the root captured in bind, typed as
   * CoordinatorLayout rather than View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent the root gets no parent-derived layout
   * params and stays detached.
   */
  @NonNull
  public static AccountPersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPersonalCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false because with true the inflater returns the parent rather than the inflated root,
    // and bind would then get the wrong view.
    View root = inflater.inflate(R.layout.account_personal_center_fragment, parent, false);
    // Attaching by hand keeps root pointing at the inflated layout. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPersonalCenterFragmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // A successful pass returns from inside this labeled block, and any break jumps past it to the
    // throw. For example, if account_back and account_message are found but account_message_anim
    // is absent, id is R.id.account_message_anim at the break, the exception names that resource,
    // and the twenty-seven later lookups never run.
    missingId: {
      id = R.id.account_back;
      // findViewById searches rootView and its descendants. A view that has the ID but the wrong
      // class fails here with a ClassCastException instead of taking the null path.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.account_message;
      ImageView messageButton = rootView.findViewById(id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.account_message_anim;
      ImageView messageAnimImage = rootView.findViewById(id);
      if (messageAnimImage == null) {
        break missingId;
      }

      id = R.id.account_personal_center_progress;
      ShimmerLayout progressShimmer = rootView.findViewById(id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.account_personal_center_tab_layout;
      MagicIndicator tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.account_personal_center_view_pager;
      EagleViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.account_setting;
      ImageView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.empty_line_view;
      View emptyLineView = rootView.findViewById(id);
      if (emptyLineView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.message_red_dot;
      ImageView messageRedDot = rootView.findViewById(id);
      if (messageRedDot == null) {
        break missingId;
      }

      id = R.id.personal_bg;
      ConstraintLayout personalBgLayout = rootView.findViewById(id);
      if (personalBgLayout == null) {
        break missingId;
      }

      id = R.id.personal_center_bg;
      View personalCenterBg = rootView.findViewById(id);
      if (personalCenterBg == null) {
        break missingId;
      }

      id = R.id.personal_center_bg_edit;
      LinearLayout personalCenterBgEdit = rootView.findViewById(id);
      if (personalCenterBgEdit == null) {
        break missingId;
      }

      id = R.id.personal_center_bg_img;
      ImageView personalCenterBgImage = rootView.findViewById(id);
      if (personalCenterBgImage == null) {
        break missingId;
      }

      id = R.id.personal_center_country_logo;
      ImageView countryLogo = rootView.findViewById(id);
      if (countryLogo == null) {
        break missingId;
      }

      id = R.id.personal_center_desc;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.personal_center_head;
      ShapedImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.personal_center_head_ll;
      CardView headCard = rootView.findViewById(id);
      if (headCard == null) {
        break missingId;
      }

      id = R.id.personal_center_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.personal_center_name_logo_ll;
      LinearLayout nameLogoLayout = rootView.findViewById(id);
      if (nameLogoLayout == null) {
        break missingId;
      }

      id = R.id.personal_profile_cs;
      ConstraintLayout profileLayout = rootView.findViewById(id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.personal_profile_toolbar_cs;
      ConstraintLayout profileToolbarLayout = rootView.findViewById(id);
      if (profileToolbarLayout == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.status_bar1;
      View statusBarSecondView = rootView.findViewById(id);
      if (statusBarSecondView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_container;
      LinearLayout toolbarCustomContainer = rootView.findViewById(id);
      if (toolbarCustomContainer == null) {
        break missingId;
      }

      // Cast again to fit the constructor, which throws ClassCastException if the root is not a
      // CoordinatorLayout. The arguments follow the constructor's parameter order exactly.
      return new AccountPersonalCenterFragmentBinding((CoordinatorLayout) rootView, backButton,
          messageButton, messageAnimImage, progressShimmer, tabIndicator, viewPager, settingButton,
          appBar, bottomLayout, collapsingToolbar, emptyLineView, emptyView, lineView,
          messageRedDot, personalBgLayout, personalCenterBg, personalCenterBgEdit,
          personalCenterBgImage, countryLogo, descText, headImage, headCard, nameText,
          nameLogoLayout, profileLayout, profileToolbarLayout, statusBarView, statusBarSecondView,
          toolbar, toolbarCustomContainer);
    }
    // Reached only through a break. The integer ID is turned into its resource name so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the missing view's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
