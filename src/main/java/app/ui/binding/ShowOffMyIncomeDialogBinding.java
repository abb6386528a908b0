/*
 * Binds a dialog layout whose FrameLayout root holds six text views: five whose ids start with
 * cash_flow and one named tvIncomeDialogDes. inflate builds the layout and passes its root to
 * bind. bind finds each view once and either returns a fully filled binding or throws
 * NullPointerException with the resource name of the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class ShowOffMyIncomeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cashFlowFacebook;

  @NonNull
  public final TextView cashFlowFbMessenger;

  @NonNull
  public final TextView cashFlowMore;

  @NonNull
  public final TextView cashFlowTwitter;

  @NonNull
  public final TextView cashFlowWhatsApp;

  @NonNull
  public final TextView tvIncomeDialogDes;

  private ShowOffMyIncomeDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cashFlowFacebook,
      @NonNull TextView cashFlowFbMessenger, @NonNull TextView cashFlowMore,
      @NonNull TextView cashFlowTwitter, @NonNull TextView cashFlowWhatsApp,
      @NonNull TextView tvIncomeDialogDes) {
    this.rootView = rootView;
    this.cashFlowFacebook = cashFlowFacebook;
    this.cashFlowFbMessenger = cashFlowFbMessenger;
    this.cashFlowMore = cashFlowMore;
    this.cashFlowTwitter = cashFlowTwitter;
    this.cashFlowWhatsApp = cashFlowWhatsApp;
    this.tvIncomeDialogDes = tvIncomeDialogDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowOffMyIncomeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowOffMyIncomeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the return value stays the inflated root.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.show_off_my_income_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowOffMyIncomeDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookup order follows the field order, so the reported id is the earliest missing one. For
    // example, if only tv_income_dialog_des is absent, all five cash_flow lookups pass and that id
    // is named.
    missingId: {
      id = R.id.cash_flow_facebook;
      // Each view is typed as TextView, so a view with this id of an unrelated class throws
      // ClassCastException at this assignment.
      TextView cashFlowFacebook = rootView.findViewById(id);
      if (cashFlowFacebook == null) {
        break missingId;
      }

      id = R.id.cash_flow_fb_messenger;
      TextView cashFlowFbMessenger = rootView.findViewById(id);
      if (cashFlowFbMessenger == null) {
        break missingId;
      }

      id = R.id.cash_flow_more;
      TextView cashFlowMore = rootView.findViewById(id);
      if (cashFlowMore == null) {
        break missingId;
      }

      id = R.id.cash_flow_twitter;
      TextView cashFlowTwitter = rootView.findViewById(id);
      if (cashFlowTwitter == null) {
        break missingId;
      }

      id = R.id.cash_flow_whats_app;
      TextView cashFlowWhatsApp = rootView.findViewById(id);
      if (cashFlowWhatsApp == null) {
        break missingId;
      }

      id = R.id.tv_income_dialog_des;
      TextView tvIncomeDialogDes = rootView.findViewById(id);
      if (tvIncomeDialogDes == null) {
        break missingId;
      }

      // The cast requires the dialog layout's root to be a FrameLayout.
      return new ShowOffMyIncomeDialogBinding((FrameLayout) rootView, cashFlowFacebook,
          cashFlowFbMessenger, cashFlowMore, cashFlowTwitter, cashFlowWhatsApp, tvIncomeDialogDes);
    }
    // Reached only through a break, so id always holds the id whose lookup just failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
