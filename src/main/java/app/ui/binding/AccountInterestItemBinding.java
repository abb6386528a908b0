/*
 * Wraps the account_interest_item layout, a LinearLayout root holding one TextView with ID
 * interest, in typed fields. Either inflate method builds the view tree and hands it to bind,
 * which finds the text child and stores it with the root; interestLayout2 and getRoot both return
 * that same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AccountInterestItemBinding implements ViewBinding {
  /**
   * Container for user interest item
   */
  @NonNull
  public final LinearLayout interestLayout2;

  /**
   * Text of user interest item
   */
  @NonNull
  public final TextView interestText;

  @NonNull
  private final LinearLayout rootView;

  private AccountInterestItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interestText,
      @NonNull LinearLayout interestLayout2) {
    this.rootView = rootView;
    this.interestText = interestText;
    this.interestLayout2 = interestLayout2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInterestItemBinding bind(@NonNull View rootView) {
    int id;
    // If the child is missing, control breaks out of this block with id still holding the ID that
    // failed, so the code after the block can name it in the exception.
    missingId: {
      id = R.id.interest;
      TextView interestText = rootView.findViewById(id);
      if (interestText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as interestLayout2, so both fields hold one
      // object; a root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AccountInterestItemBinding((LinearLayout) rootView, interestText, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static AccountInterestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountInterestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps it from
    // attaching; addView does the attaching instead, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.account_interest_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
