/*
 * Inflates or wraps the floating-window permission dialog and keeps typed references to its image,
 * content text, title and the cancel and open buttons. Both inflate paths funnel into bind, which
 * checks the five children in order and throws NullPointerException naming the first absent id.
 * The ConstraintLayout root is what getRoot() returns, for use as the dialog's content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogFloatPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView permissionCenterImage;

  @NonNull
  public final TextView permissionContent;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final TextView permissionCancel;

  @NonNull
  public final TextView permissionOpen;

  private DialogFloatPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView permissionCenterImage,
      @NonNull TextView permissionContent,
      @NonNull TextView permissionTitle,
      @NonNull TextView permissionCancel,
      @NonNull TextView permissionOpen) {
    this.rootView = rootView;
    this.permissionCenterImage = permissionCenterImage;
    this.permissionContent = permissionContent;
    this.permissionTitle = permissionTitle;
    this.permissionCancel = permissionCancel;
    this.permissionOpen = permissionOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFloatPermissionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attach, so the caller sets the root
    // on a dialog or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFloatPermissionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_floatpermission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFloatPermissionBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which id is reported: missing both the content and the open views yields a
      // message for dialog_float_permission_content, since it is checked first.
      id = R.id.dialog_float_permission_center_img;
      ImageView permissionCenterImage = rootView.findViewById(id);
      if (permissionCenterImage == null) {
        break missingId;
      }

      id = R.id.dialog_float_permission_content;
      TextView permissionContent = rootView.findViewById(id);
      if (permissionContent == null) {
        break missingId;
      }

      id = R.id.dialog_float_permission_title;
      TextView permissionTitle = rootView.findViewById(id);
      if (permissionTitle == null) {
        break missingId;
      }

      id = R.id.float_permission_cancle;
      TextView permissionCancel = rootView.findViewById(id);
      if (permissionCancel == null) {
        break missingId;
      }

      id = R.id.float_permission_open;
      TextView permissionOpen = rootView.findViewById(id);
      if (permissionOpen == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, after all
      // five lookups succeed.
      return new DialogFloatPermissionBinding((ConstraintLayout) rootView, permissionCenterImage,
          permissionContent, permissionTitle, permissionCancel, permissionOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
