/*
 * Holds the two TextViews of the dialog_ok layout, a button and a content text, together with its
 * LinearLayout root. Instances come only from bind, whether it is called directly or through
 * either inflate overload. bind checks both ids in order and throws NullPointerException naming
 * the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOkBtn;

  @NonNull
  public final TextView dialogOkContent;

  private DialogOkBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogOkBtn,
      @NonNull TextView dialogOkContent) {
    this.rootView = rootView;
    this.dialogOkBtn = dialogOkBtn;
    this.dialogOkContent = dialogOkContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is added to parent
    // afterwards, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing.
    int id;
    missingId: {
      // The button is looked up first, so if both views are missing the message names
      // dialog_ok_btn.
      id = R.id.dialog_ok_btn;
      // The button is typed only as a TextView, so the layout may use any TextView subclass, such
      // as Button, for this id.
      TextView dialogOkBtn = (TextView) rootView.findViewById(id);
      if (dialogOkBtn == null) {
        break missingId;
      }

      id = R.id.dialog_ok_content;
      TextView dialogOkContent = (TextView) rootView.findViewById(id);
      if (dialogOkContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogOkBinding((LinearLayout) rootView, dialogOkBtn, dialogOkContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
