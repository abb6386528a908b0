/*
 * Wraps one inflated settings layout. Both inflate methods inflate
 * R.layout.account_setting_fragment and pass the root to bind. bind looks up 43 child views by
 * resource id and hands them, with the root, to the private constructor, so every public field is
 * a final non-null reference into that single view tree. Callers either call inflate, or call bind
 * on a view tree they already have; getRoot then returns the root to put on screen. The fields are
 * fixed once bind returns, so a view later removed or replaced in the tree is not reflected here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Holds direct references to the layout's views so callers can skip their own findViewById calls.
 * The ViewBinding interface asks only for getRoot; everything else is this class's own public
 * surface.
 */
public final class AccountSettingBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed as LinearLayout because bind casts the root
   * to that class before constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is set only by the constructor, to the view bind found under the matching
   * R.id; this one comes from R.id.account_setting_be_our_content_partner.
   */
  @NonNull
  public final TextView accountSettingBeOurContentPartner;

  @NonNull
  public final RelativeLayout accountSettingCheckUpdateRl;

  @NonNull
  public final TextView accountSettingCheckVersion;

  @NonNull
  public final RelativeLayout accountSettingCountryLanguageSelectRl;

  @NonNull
  public final ImageView accountSettingCountryLogo;

  @NonNull
  public final TextView accountSettingInstantView;

  @NonNull
  public final TextView accountSettingLikeUsOnFacebook;

  @NonNull
  public final TextView accountSettingLogOut;

  @NonNull
  public final TextView accountSettingManagerStorage;

  @NonNull
  public final TextView accountSettingOfflineReading;

  @NonNull
  public final TextView accountSettingPrivacyPolicy;

  @NonNull
  public final TextView accountSettingVelvirioId;

  @NonNull
  public final RelativeLayout accountSettingVelvirioIdRl;

  @NonNull
  public final ImageView accountSettingSocialFacebook;

  @NonNull
  public final ImageView accountSettingSocialGoogle;

  @NonNull
  public final RelativeLayout accountSettingSocialRl;

  @NonNull
  public final ImageView accountSettingSocialTwitter;

  /**
   * The fields typed SwitchCompat are toggle widgets; bind rejects the tree if the view under
   * their id is not a SwitchCompat.
   */
  @NonNull
  public final SwitchCompat accountSettingSwitchInstantView;

  @NonNull
  public final RelativeLayout accountSettingSwitchInstantViewRl;

  @NonNull
  public final TextView accountSettingTermsOfService;

  @NonNull
  public final TextView accountSettingVersion;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as plain View, so any view class under R.id.line is accepted without a narrower cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView newsBar;

  @NonNull
  public final LinearLayout settingsTop;

  /**
   * The ticketReceive fields come in four groups of four, named Float, Notification, Pop and
   * Timer. Each group holds a RelativeLayout, two TextViews and a SwitchCompat, and bind looks the
   * groups up in that same order.
   */
  @NonNull
  public final RelativeLayout ticketReceiveFloatRl;

  @NonNull
  public final TextView ticketReceiveFloatSubview;

  @NonNull
  public final SwitchCompat ticketReceiveFloatSwitchView;

  @NonNull
  public final TextView ticketReceiveFloatView;

  @NonNull
  public final RelativeLayout ticketReceiveNotificationRl;

  @NonNull
  public final TextView ticketReceiveNotificationSubview;

  @NonNull
  public final SwitchCompat ticketReceiveNotificationSwitchView;

  @NonNull
  public final TextView ticketReceiveNotificationView;

  @NonNull
  public final RelativeLayout ticketReceivePopRl;

  @NonNull
  public final TextView ticketReceivePopSubview;

  @NonNull
  public final SwitchCompat ticketReceivePopSwitchView;

  @NonNull
  public final TextView ticketReceivePopView;

  @NonNull
  public final RelativeLayout ticketReceiveTimerRl;

  @NonNull
  public final TextView ticketReceiveTimerSubview;

  @NonNull
  public final SwitchCompat ticketReceiveTimerSwitchView;

  @NonNull
  public final TextView ticketReceiveTimerView;

  /**
   * A LinearLayout found inside the root, distinct from rootView itself.
   */
  @NonNull
  public final LinearLayout ticketSettingLl;

  @NonNull
  public final TextView tvSettingsTitle;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * its null check. The parameter order must match the argument order in bind's constructor call.
   * Many neighbours share a type (TextView, RelativeLayout), so swapping two of them would still
   * compile and would silently wire the wrong view to a field.
   */
  private AccountSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountSettingBeOurContentPartner,
      @NonNull RelativeLayout accountSettingCheckUpdateRl,
      @NonNull TextView accountSettingCheckVersion,
      @NonNull RelativeLayout accountSettingCountryLanguageSelectRl,
      @NonNull ImageView accountSettingCountryLogo,
      @NonNull TextView accountSettingInstantView,
      @NonNull TextView accountSettingLikeUsOnFacebook,
      @NonNull TextView accountSettingLogOut,
      @NonNull TextView accountSettingManagerStorage,
      @NonNull TextView accountSettingOfflineReading,
      @NonNull TextView accountSettingPrivacyPolicy,
      @NonNull TextView accountSettingVelvirioId,
      @NonNull RelativeLayout accountSettingVelvirioIdRl,
      @NonNull ImageView accountSettingSocialFacebook,
      @NonNull ImageView accountSettingSocialGoogle,
      @NonNull RelativeLayout accountSettingSocialRl,
      @NonNull ImageView accountSettingSocialTwitter,
      @NonNull SwitchCompat accountSettingSwitchInstantView,
      @NonNull RelativeLayout accountSettingSwitchInstantViewRl,
      @NonNull TextView accountSettingTermsOfService,
      @NonNull TextView accountSettingVersion, @NonNull ImageView ivBack,
      @NonNull View line, @NonNull TextView newsBar,
      @NonNull LinearLayout settingsTop,
      @NonNull RelativeLayout ticketReceiveFloatRl,
      @NonNull TextView ticketReceiveFloatSubview,
      @NonNull SwitchCompat ticketReceiveFloatSwitchView,
      @NonNull TextView ticketReceiveFloatView,
      @NonNull RelativeLayout ticketReceiveNotificationRl,
      @NonNull TextView ticketReceiveNotificationSubview,
      @NonNull SwitchCompat ticketReceiveNotificationSwitchView,
      @NonNull TextView ticketReceiveNotificationView,
      @NonNull RelativeLayout ticketReceivePopRl,
      @NonNull TextView ticketReceivePopSubview,
      @NonNull SwitchCompat ticketReceivePopSwitchView,
      @NonNull TextView ticketReceivePopView,
      @NonNull RelativeLayout ticketReceiveTimerRl,
      @NonNull TextView ticketReceiveTimerSubview,
      @NonNull SwitchCompat ticketReceiveTimerSwitchView,
      @NonNull TextView ticketReceiveTimerView,
      @NonNull LinearLayout ticketSettingLl,
      @NonNull TextView tvSettingsTitle) {
    // Plain field copies with no null checks of their own, because bind never reaches the
    // constructor while any lookup result is null.
    this.rootView = rootView;
    this.accountSettingBeOurContentPartner = accountSettingBeOurContentPartner;
    this.accountSettingCheckUpdateRl = accountSettingCheckUpdateRl;
    this.accountSettingCheckVersion = accountSettingCheckVersion;
    this.accountSettingCountryLanguageSelectRl = accountSettingCountryLanguageSelectRl;
    this.accountSettingCountryLogo = accountSettingCountryLogo;
    this.accountSettingInstantView = accountSettingInstantView;
    this.accountSettingLikeUsOnFacebook = accountSettingLikeUsOnFacebook;
    this.accountSettingLogOut = accountSettingLogOut;
    this.accountSettingManagerStorage = accountSettingManagerStorage;
    this.accountSettingOfflineReading = accountSettingOfflineReading;
    this.accountSettingPrivacyPolicy = accountSettingPrivacyPolicy;
    this.accountSettingVelvirioId = accountSettingVelvirioId;
    this.accountSettingVelvirioIdRl = accountSettingVelvirioIdRl;
    this.accountSettingSocialFacebook = accountSettingSocialFacebook;
    this.accountSettingSocialGoogle = accountSettingSocialGoogle;
    this.accountSettingSocialRl = accountSettingSocialRl;
    this.accountSettingSocialTwitter = accountSettingSocialTwitter;
    this.accountSettingSwitchInstantView = accountSettingSwitchInstantView;
    this.accountSettingSwitchInstantViewRl = accountSettingSwitchInstantViewRl;
    this.accountSettingTermsOfService = accountSettingTermsOfService;
    this.accountSettingVersion = accountSettingVersion;
    this.ivBack = ivBack;
    this.line = line;
    this.newsBar = newsBar;
    this.settingsTop = settingsTop;
    this.ticketReceiveFloatRl = ticketReceiveFloatRl;
    this.ticketReceiveFloatSubview = ticketReceiveFloatSubview;
    this.ticketReceiveFloatSwitchView = ticketReceiveFloatSwitchView;
    this.ticketReceiveFloatView = ticketReceiveFloatView;
    this.ticketReceiveNotificationRl = ticketReceiveNotificationRl;
    this.ticketReceiveNotificationSubview = ticketReceiveNotificationSubview;
    this.ticketReceiveNotificationSwitchView = ticketReceiveNotificationSwitchView;
    this.ticketReceiveNotificationView = ticketReceiveNotificationView;
    this.ticketReceivePopRl = ticketReceivePopRl;
    this.ticketReceivePopSubview = ticketReceivePopSubview;
    this.ticketReceivePopSwitchView = ticketReceivePopSwitchView;
    this.ticketReceivePopView = ticketReceivePopView;
    this.ticketReceiveTimerRl = ticketReceiveTimerRl;
    this.ticketReceiveTimerSubview = ticketReceiveTimerSubview;
    this.ticketReceiveTimerSwitchView = ticketReceiveTimerSwitchView;
    this.ticketReceiveTimerView = ticketReceiveTimerView;
    this.ticketSettingLl = ticketSettingLl;
    this.tvSettingsTitle = tvSettingsTitle;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout. This is the view to pass
   * to setContentView or to return from onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. LayoutInflater then has no container to build
   * layout params from, so the root's layout_ attributes are ignored until the caller adds the
   * view somewhere.
   */
  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, addView throws NullPointerException.
   */
  @NonNull
  public static AccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching. With true, LayoutInflater would return parent instead
    // of the inflated root, and bind needs the root. parent still supplies layout params to the
    // inflated view.
    View root = inflater.inflate(R.layout.account_setting_fragment, parent, false);
    // Attaching here, after inflation, has the same effect as inflating with attachToParent true,
    // but it keeps root as the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these ids, including one inflated elsewhere. Lookups run
   * in a fixed order and stop at the first miss, so a tree missing several views reports only the
   * earliest one.
   */
  @NonNull
  public static AccountSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource for the exception below.
    int id;
    // A labeled block. Any break skips the constructor call and falls through to the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      id = R.id.account_setting_be_our_content_partner;
      // findViewById is generic and searches rootView and all its descendants. If the view found
      // under this id is not a TextView, the assignment throws ClassCastException before the null
      // check runs.
      TextView accountSettingBeOurContentPartner = rootView.findViewById(id);
      if (accountSettingBeOurContentPartner == null) {
        break missingId;
      }

      id = R.id.account_setting_check_update_rl;
      RelativeLayout accountSettingCheckUpdateRl = rootView.findViewById(id);
      if (accountSettingCheckUpdateRl == null) {
        break missingId;
      }

      id = R.id.account_setting_check_version;
      TextView accountSettingCheckVersion = rootView.findViewById(id);
      if (accountSettingCheckVersion == null) {
        break missingId;
      }

      id = R.id.account_setting_country_language_select_rl;
      RelativeLayout accountSettingCountryLanguageSelectRl = rootView.findViewById(id);
      if (accountSettingCountryLanguageSelectRl == null) {
        break missingId;
      }

      id = R.id.account_setting_country_logo;
      ImageView accountSettingCountryLogo = rootView.findViewById(id);
      if (accountSettingCountryLogo == null) {
        break missingId;
      }

      id = R.id.account_setting_instant_view;
      TextView accountSettingInstantView = rootView.findViewById(id);
      if (accountSettingInstantView == null) {
        break missingId;
      }

      id = R.id.account_setting_like_us_on_facebook;
      TextView accountSettingLikeUsOnFacebook = rootView.findViewById(id);
      if (accountSettingLikeUsOnFacebook == null) {
        break missingId;
      }

      id = R.id.account_setting_log_out;
      TextView accountSettingLogOut = rootView.findViewById(id);
      if (accountSettingLogOut == null) {
        break missingId;
      }

      id = R.id.account_setting_manager_storage;
      TextView accountSettingManagerStorage = rootView.findViewById(id);
      if (accountSettingManagerStorage == null) {
        break missingId;
      }

      id = R.id.account_setting_offline_reading;
      TextView accountSettingOfflineReading = rootView.findViewById(id);
      if (accountSettingOfflineReading == null) {
        break missingId;
      }

      id = R.id.account_setting_privacy_policy;
      TextView accountSettingPrivacyPolicy = rootView.findViewById(id);
      if (accountSettingPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.account_setting_velvirio_id;
      TextView accountSettingVelvirioId = rootView.findViewById(id);
      if (accountSettingVelvirioId == null) {
        break missingId;
      }

      id = R.id.account_setting_velvirio_id_rl;
      RelativeLayout accountSettingVelvirioIdRl = rootView.findViewById(id);
      if (accountSettingVelvirioIdRl == null) {
        break missingId;
      }

      id = R.id.account_setting_social_facebook;
      ImageView accountSettingSocialFacebook = rootView.findViewById(id);
      if (accountSettingSocialFacebook == null) {
        break missingId;
      }

      id = R.id.account_setting_social_google;
      ImageView accountSettingSocialGoogle = rootView.findViewById(id);
      if (accountSettingSocialGoogle == null) {
        break missingId;
      }

      id = R.id.account_setting_social_rl;
      RelativeLayout accountSettingSocialRl = rootView.findViewById(id);
      if (accountSettingSocialRl == null) {
        break missingId;
      }

      id = R.id.account_setting_social_twitter;
      ImageView accountSettingSocialTwitter = rootView.findViewById(id);
      if (accountSettingSocialTwitter == null) {
        break missingId;
      }

      id = R.id.account_setting_switch_instant_view;
      SwitchCompat accountSettingSwitchInstantView = rootView.findViewById(id);
      if (accountSettingSwitchInstantView == null) {
        break missingId;
      }

      id = R.id.account_setting_switch_instant_view_rl;
      RelativeLayout accountSettingSwitchInstantViewRl = rootView.findViewById(id);
      if (accountSettingSwitchInstantViewRl == null) {
        break missingId;
      }

      id = R.id.account_setting_terms_of_service;
      TextView accountSettingTermsOfService = rootView.findViewById(id);
      if (accountSettingTermsOfService == null) {
        break missingId;
      }

      id = R.id.account_setting_version;
      TextView accountSettingVersion = rootView.findViewById(id);
      if (accountSettingVersion == null) {
        break missingId;
      }

      // Worked example: if the tree has no iv_back view, the first 21 lookups succeed, this one
      // returns null, and the break leaves id equal to R.id.iv_back. The exception message then
      // names that id, and the 21 views already found are discarded.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // Any view type satisfies this lookup, because the local is declared as View.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.news_bar;
      TextView newsBar = rootView.findViewById(id);
      if (newsBar == null) {
        break missingId;
      }

      id = R.id.settings_top;
      LinearLayout settingsTop = rootView.findViewById(id);
      if (settingsTop == null) {
        break missingId;
      }

      id = R.id.ticket_receive_float_rl;
      RelativeLayout ticketReceiveFloatRl = rootView.findViewById(id);
      if (ticketReceiveFloatRl == null) {
        break missingId;
      }

      id = R.id.ticket_receive_float_subview;
      TextView ticketReceiveFloatSubview = rootView.findViewById(id);
      if (ticketReceiveFloatSubview == null) {
        break missingId;
      }

      id = R.id.ticket_receive_float_switch_view;
      SwitchCompat ticketReceiveFloatSwitchView = rootView.findViewById(id);
      if (ticketReceiveFloatSwitchView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_float_view;
      TextView ticketReceiveFloatView = rootView.findViewById(id);
      if (ticketReceiveFloatView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_notification_rl;
      RelativeLayout ticketReceiveNotificationRl = rootView.findViewById(id);
      if (ticketReceiveNotificationRl == null) {
        break missingId;
      }

      id = R.id.ticket_receive_notification_subview;
      TextView ticketReceiveNotificationSubview = rootView.findViewById(id);
      if (ticketReceiveNotificationSubview == null) {
        break missingId;
      }

      id = R.id.ticket_receive_notification_switch_view;
      SwitchCompat ticketReceiveNotificationSwitchView = rootView.findViewById(id);
      if (ticketReceiveNotificationSwitchView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_notification_view;
      TextView ticketReceiveNotificationView = rootView.findViewById(id);
      if (ticketReceiveNotificationView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_pop_rl;
      RelativeLayout ticketReceivePopRl = rootView.findViewById(id);
      if (ticketReceivePopRl == null) {
        break missingId;
      }

      id = R.id.ticket_receive_pop_subview;
      TextView ticketReceivePopSubview = rootView.findViewById(id);
      if (ticketReceivePopSubview == null) {
        break missingId;
      }

      id = R.id.ticket_receive_pop_switch_view;
      SwitchCompat ticketReceivePopSwitchView = rootView.findViewById(id);
      if (ticketReceivePopSwitchView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_pop_view;
      TextView ticketReceivePopView = rootView.findViewById(id);
      if (ticketReceivePopView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_timer_rl;
      RelativeLayout ticketReceiveTimerRl = rootView.findViewById(id);
      if (ticketReceiveTimerRl == null) {
        break missingId;
      }

      id = R.id.ticket_receive_timer_subview;
      TextView ticketReceiveTimerSubview = rootView.findViewById(id);
      if (ticketReceiveTimerSubview == null) {
        break missingId;
      }

      id = R.id.ticket_receive_timer_switch_view;
      SwitchCompat ticketReceiveTimerSwitchView = rootView.findViewById(id);
      if (ticketReceiveTimerSwitchView == null) {
        break missingId;
      }

      id = R.id.ticket_receive_timer_view;
      TextView ticketReceiveTimerView = rootView.findViewById(id);
      if (ticketReceiveTimerView == null) {
        break missingId;
      }

      id = R.id.ticket_setting_ll;
      LinearLayout ticketSettingLl = rootView.findViewById(id);
      if (ticketSettingLl == null) {
        break missingId;
      }

      // The last of the 43 lookups. Adding a view to the layout means adding a lookup here, a
      // field, and a constructor parameter, each in matching order.
      id = R.id.tv_settings_title;
      TextView tvSettingsTitle = rootView.findViewById(id);
      if (tvSettingsTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast still throws ClassCastException
      // if rootView is not a LinearLayout, even though all children were found.
      return new AccountSettingBinding((LinearLayout) rootView, accountSettingBeOurContentPartner,
          accountSettingCheckUpdateRl, accountSettingCheckVersion,
          accountSettingCountryLanguageSelectRl, accountSettingCountryLogo, accountSettingInstantView,
          accountSettingLikeUsOnFacebook, accountSettingLogOut, accountSettingManagerStorage,
          accountSettingOfflineReading, accountSettingPrivacyPolicy, accountSettingVelvirioId,
          accountSettingVelvirioIdRl, accountSettingSocialFacebook, accountSettingSocialGoogle,
          accountSettingSocialRl, accountSettingSocialTwitter, accountSettingSwitchInstantView,
          accountSettingSwitchInstantViewRl, accountSettingTermsOfService, accountSettingVersion,
          ivBack, line, newsBar, settingsTop, ticketReceiveFloatRl, ticketReceiveFloatSubview,
          ticketReceiveFloatSwitchView, ticketReceiveFloatView, ticketReceiveNotificationRl,
          ticketReceiveNotificationSubview, ticketReceiveNotificationSwitchView, ticketReceiveNotificationView,
          ticketReceivePopRl, ticketReceivePopSubview, ticketReceivePopSwitchView,
          ticketReceivePopView, ticketReceiveTimerRl, ticketReceiveTimerSubview,
          ticketReceiveTimerSwitchView, ticketReceiveTimerView, ticketSettingLl, tvSettingsTitle);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, for
    // example ending in id/iv_back, so the message says which id is absent rather than printing a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it. It
    // reports a single id, which means fixing one missing view can expose the next one on the
    // following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
