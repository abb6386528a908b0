/*
 * Wraps the views of the activity_dev_test layout, whose root is a LinearLayout holding six
 * buttons, in one object with a public field for each button. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up each button by id in a fixed order and
 * stops at the first one it cannot find, reporting that view by resource name. bind can also be
 * called directly on a view tree inflated elsewhere. Once built, the binding only holds the
 * references it was given and does no further lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torsalio.video.R;

public final class ActivityDevTestBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button upgradeButton;

  @androidx.annotation.NonNull
  public final android.widget.Button userPreferButton;

  @androidx.annotation.NonNull
  public final android.widget.Button userPreferMainButton;

  @androidx.annotation.NonNull
  public final android.widget.Button downloadTipButton;

  @androidx.annotation.NonNull
  public final android.widget.Button notificationButton;

  @androidx.annotation.NonNull
  public final android.widget.Button timeAdjustButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityDevTestBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.Button upgradeButton,
      @androidx.annotation.NonNull android.widget.Button userPreferButton,
      @androidx.annotation.NonNull android.widget.Button userPreferMainButton,
      @androidx.annotation.NonNull android.widget.Button downloadTipButton,
      @androidx.annotation.NonNull android.widget.Button notificationButton,
      @androidx.annotation.NonNull android.widget.Button timeAdjustButton) {
    this.rootView = rootView;
    this.upgradeButton = upgradeButton;
    this.userPreferButton = userPreferButton;
    this.userPreferMainButton = userPreferMainButton;
    this.downloadTipButton = downloadTipButton;
    this.notificationButton = notificationButton;
    this.timeAdjustButton = timeAdjustButton;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityDevTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityDevTestBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent while
    // leaving the attaching to the next step. parent must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dev_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityDevTestBinding bind(@androidx.annotation.NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming the view that
    // failed. For example, if the third lookup returns null, id still holds
    // R.id.btn_dialog_user_prefer_main and the last three buttons are never searched.
    missingId: {
      id = R.id.btn_dialog_upgrade;
      android.widget.Button upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_user_prefer;
      android.widget.Button userPreferButton = rootView.findViewById(id);
      if (userPreferButton == null) {
        break missingId;
      }

      id = R.id.btn_dialog_user_prefer_main;
      android.widget.Button userPreferMainButton = rootView.findViewById(id);
      if (userPreferMainButton == null) {
        break missingId;
      }

      id = R.id.btn_download_tip;
      android.widget.Button downloadTipButton = rootView.findViewById(id);
      if (downloadTipButton == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      android.widget.Button notificationButton = rootView.findViewById(id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.btn_time_adjust;
      android.widget.Button timeAdjustButton = rootView.findViewById(id);
      if (timeAdjustButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, and only after all six buttons have been found.
      return new ActivityDevTestBinding((android.widget.LinearLayout) rootView, upgradeButton,
          userPreferButton, userPreferMainButton, downloadTipButton, notificationButton,
          timeAdjustButton);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
