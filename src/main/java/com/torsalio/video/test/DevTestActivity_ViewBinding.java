/*
 * Connects the DevTestActivity buttons to its click methods. The constructor finds each of six
 * required views by id, keeps it in a field, and gives it a DebouncingOnClickListener that calls
 * the matching activity method. unbind() undoes this once: it removes each listener and drops the
 * references, so the views stop calling into the activity.
 */
package com.torsalio.video.test;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.video.R;

public class DevTestActivity_ViewBinding implements Unbinder {
  private DevTestActivity target;

  private View viewDialogUpgrade;

  private View viewDialogUserPrefer;

  private View viewDialogUserPreferMain;

  private View viewNotification;

  private View viewTimeAdjust;

  private View viewDownloadTip;

  @UiThread
  public DevTestActivity_ViewBinding(DevTestActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevTestActivity_ViewBinding(final DevTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the method when the id is absent from
    // the layout, so a layout missing any of these buttons fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_dialog_upgrade, "method 'btn_dialog_upgrade'");
    viewDialogUpgrade = view;
    // Clicks pass through DebouncingOnClickListener, which ignores repeat clicks that arrive
    // before it re-enables itself, so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_dialog_upgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_user_prefer, "method 'btn_dialog_user_prefer'");
    viewDialogUserPrefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_dialog_user_prefer();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_user_prefer_main, "method 'btn_dialog_user_prefer_main'");
    viewDialogUserPreferMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_dialog_user_prefer_main();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_adjust, "method 'btn_time_adjust'");
    viewTimeAdjust = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_time_adjust();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification, "method 'btn_notification'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_notification();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_tip, "method 'btn_download_tip'");
    viewDownloadTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_download_tip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DevTestActivity target = this.target;
    // A second unbind() throws here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its field is nulled, so the views no longer reach the
    // activity through their listeners.
    viewDialogUpgrade.setOnClickListener(null);
    viewDialogUpgrade = null;
    viewDialogUserPrefer.setOnClickListener(null);
    viewDialogUserPrefer = null;
    viewDialogUserPreferMain.setOnClickListener(null);
    viewDialogUserPreferMain = null;
    viewTimeAdjust.setOnClickListener(null);
    viewTimeAdjust = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
    viewDownloadTip.setOnClickListener(null);
    viewDownloadTip = null;
  }
}
