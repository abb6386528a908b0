/*
 * Gives typed access to a layout whose LinearLayout root holds two text views with the IDs female
 * and male. The inflate overloads create the layout and pass its root to bind. bind looks up each
 * child and builds the binding only when both are found, so callers can use either field without a
 * null check.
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

public final class AccountGenderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView female;

  @NonNull
  public final TextView male;

  private AccountGenderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView female, @NonNull TextView male) {
    this.rootView = rootView;
    this.female = female;
    this.male = male;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountGenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGenderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view. Attaching is done by hand below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.account_gender_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGenderDialogBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.female;
      TextView female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.male;
      TextView male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AccountGenderDialogBinding((LinearLayout) rootView, female, male);
    }
    // If male is absent, female was already found and id equals R.id.male at the break, so the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
