/*
 * Holds the account login dialog layout, with a ConstraintLayout root and eleven child views found
 * by id, as final public fields. Both inflate overloads build the layout and pass its root to
 * bind, which is the one place views are resolved. bind checks each view in turn and throws a
 * NullPointerException naming the first id it cannot find. A binding object exists only after
 * every lookup has returned a view, so callers can use the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class AccountLoginDialogBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. It is private and reached only through getRoot, which
   * returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button silentCancel;

  @NonNull
  public final ImageView silentFacebook;

  @NonNull
  public final ImageView silentGoogle;

  @NonNull
  public final EditText silentNicknameEdit;

  @NonNull
  public final TextView silentNicknameWarn;

  @NonNull
  public final ShapedImageView silentPersonalCenterHead;

  @NonNull
  public final TextView silentReminder;

  @NonNull
  public final TextView silentReminderThirdlogin;

  @NonNull
  public final Button silentSubmit;

  @NonNull
  public final TextView silentTitle;

  @NonNull
  public final ImageView silentTwitter;

  /**
   * Private, so instances come only from bind, and only after every argument has been checked
   * against null there.
   */
  private AccountLoginDialogBinding(@NonNull ConstraintLayout root,
      @NonNull Button silentCancel, @NonNull ImageView silentFacebook,
      @NonNull ImageView silentGoogle, @NonNull EditText silentNicknameEdit,
      @NonNull TextView silentNicknameWarn,
      @NonNull ShapedImageView silentPersonalCenterHead,
      @NonNull TextView silentReminder,
      @NonNull TextView silentReminderThirdlogin,
      @NonNull Button silentSubmit, @NonNull TextView silentTitle,
      @NonNull ImageView silentTwitter) {
    this.root = root;
    this.silentCancel = silentCancel;
    this.silentFacebook = silentFacebook;
    this.silentGoogle = silentGoogle;
    this.silentNicknameEdit = silentNicknameEdit;
    this.silentNicknameWarn = silentNicknameWarn;
    this.silentPersonalCenterHead = silentPersonalCenterHead;
    this.silentReminder = silentReminder;
    this.silentReminderThirdlogin = silentReminderThirdlogin;
    this.silentSubmit = silentSubmit;
    this.silentTitle = silentTitle;
    this.silentTwitter = silentTwitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AccountLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // but return the layout's own root instead of the parent. bind needs that root as its
    // rootView.
    View root = inflater.inflate(R.layout.account_login_dialog_new_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views under rootView in a fixed order. The first null result ends the search, so only
   * one id is reported even when several views are absent.
   */
  @NonNull
  public static AccountLoginDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.silent_cancle;
      Button silentCancel = rootView.findViewById(id);
      if (silentCancel == null) {
        break missingId;
      }

      id = R.id.silent_facebook;
      ImageView silentFacebook = rootView.findViewById(id);
      if (silentFacebook == null) {
        break missingId;
      }

      id = R.id.silent_google;
      ImageView silentGoogle = rootView.findViewById(id);
      if (silentGoogle == null) {
        break missingId;
      }

      id = R.id.silent_nickname_edit;
      EditText silentNicknameEdit = rootView.findViewById(id);
      if (silentNicknameEdit == null) {
        break missingId;
      }

      id = R.id.silent_nickname_warn;
      TextView silentNicknameWarn = rootView.findViewById(id);
      if (silentNicknameWarn == null) {
        break missingId;
      }

      id = R.id.silent_personal_center_head;
      ShapedImageView silentPersonalCenterHead = rootView.findViewById(id);
      if (silentPersonalCenterHead == null) {
        break missingId;
      }

      id = R.id.silent_reminder;
      TextView silentReminder = rootView.findViewById(id);
      if (silentReminder == null) {
        break missingId;
      }

      id = R.id.silent_reminder_thirdlogin;
      TextView silentReminderThirdlogin = rootView.findViewById(id);
      if (silentReminderThirdlogin == null) {
        break missingId;
      }

      id = R.id.silent_submit;
      Button silentSubmit = rootView.findViewById(id);
      if (silentSubmit == null) {
        break missingId;
      }

      id = R.id.silent_title;
      TextView silentTitle = rootView.findViewById(id);
      if (silentTitle == null) {
        break missingId;
      }

      id = R.id.silent_twitter;
      ImageView silentTwitter = rootView.findViewById(id);
      if (silentTwitter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException, after all the lookups have succeeded.
      return new AccountLoginDialogBinding((ConstraintLayout) rootView, silentCancel,
          silentFacebook, silentGoogle, silentNicknameEdit, silentNicknameWarn,
          silentPersonalCenterHead, silentReminder, silentReminderThirdlogin, silentSubmit,
          silentTitle, silentTwitter);
    }
    // Converts the numeric id into its resource name so the message identifies the view. For
    // example, if the first lookup fails, the message ends in id/silent_cancle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
