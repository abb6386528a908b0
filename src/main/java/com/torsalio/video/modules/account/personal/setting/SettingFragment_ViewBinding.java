/*
 * Wires thirteen views in a SettingFragment layout to the fragment's handler methods and later
 * detaches them. The constructor looks up each required view by id under the given root, keeps a
 * reference to it and installs a listener: twelve debounced click listeners and one long-click
 * listener. unbind must run once. It clears the fragment reference and every view reference, and a
 * second call throws.
 */
package com.torsalio.video.modules.account.personal.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.video.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so null here means the bindings were already cleared.
   */
  private SettingFragment target;

  /**
   * Each view field is kept only so unbind can remove the listener that was put on that view.
   */
  private View backView;

  private View socialAccountView;

  private View newsBarView;

  private View managerStorageView;

  private View instantViewView;

  private View ticketPopView;

  private View ticketNotificationView;

  private View ticketFloatView;

  private View ticketTimerView;

  private View contentPartnerView;

  private View termsOfServiceView;

  private View privacyPolicyView;

  private View checkUpdateView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup, so each field must copy it before the next lookup
    // overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'gotoBack'");
    backView = view;
    // The debouncing listener filters out rapid repeat clicks, so a quick double tap calls
    // gotoBack once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_social_rl, "method 'gotoSocialAccount'");
    socialAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoSocialAccount();
      }
    });
    view = Utils.findRequiredView(source, R.id.news_bar, "method 'gotoNewsBarSetting'");
    newsBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoNewsBarSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_manager_storage, "method 'gotoManagerStorage'");
    managerStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoManagerStorage();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_switch_instant_view_rl, "method 'switchInstantView'");
    instantViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchInstantView();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_receive_pop_rl, "method 'switchTicketPop'");
    ticketPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchTicketPop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_receive_notification_rl, "method 'switchTicketNotification'");
    ticketNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchTicketNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_receive_float_rl, "method 'switchTicketFloat'");
    ticketFloatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchTicketFloat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ticket_receive_timer_rl, "method 'switchTicketTimer'");
    ticketTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchTicketTimer();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_be_our_content_partner, "method 'gotoBeOurContentPartner'");
    contentPartnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoBeOurContentPartner();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_terms_of_service, "method 'gotoTermOfService'");
    termsOfServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoTermOfService();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_privacy_policy, "method 'gotoPrivacyPolicy'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.account_setting_check_update_rl, "method 'gotoIdInfo'");
    checkUpdateView = view;
    // A long-click, not a click, triggers gotoIdInfo on this row. Returning true marks the press
    // as handled, so no click is also delivered.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        target.gotoIdInfo();
        return true;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, which would otherwise hit null view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The anonymous listeners capture the constructor's final target parameter, not this field.
    // Clearing the field alone would therefore not free the fragment; the listeners must also be
    // removed below.
    target = null;

    backView.setOnClickListener(null);
    backView = null;
    socialAccountView.setOnClickListener(null);
    socialAccountView = null;
    newsBarView.setOnClickListener(null);
    newsBarView = null;
    managerStorageView.setOnClickListener(null);
    managerStorageView = null;
    instantViewView.setOnClickListener(null);
    instantViewView = null;
    ticketPopView.setOnClickListener(null);
    ticketPopView = null;
    ticketNotificationView.setOnClickListener(null);
    ticketNotificationView = null;
    ticketFloatView.setOnClickListener(null);
    ticketFloatView = null;
    ticketTimerView.setOnClickListener(null);
    ticketTimerView = null;
    contentPartnerView.setOnClickListener(null);
    contentPartnerView = null;
    termsOfServiceView.setOnClickListener(null);
    termsOfServiceView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    // This row holds a long-click listener, so it needs the matching setter;
    // setOnClickListener(null) would leave it attached.
    checkUpdateView.setOnLongClickListener(null);
    checkUpdateView = null;
  }
}
