/*
 * Binds the social-account row layout to typed fields: inflate builds the view tree and hands its
 * root to bind, which looks up the logo image and three text views by ID in a fixed order. A
 * lookup that returns null leaves the labeled block early and becomes a NullPointerException
 * naming the missing ID. As a result, any binding returned has all four child views set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AccountSocialAccountItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountSocialAccountItemLogo;

  @NonNull
  public final TextView socialName;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView disconnectReminder;

  private AccountSocialAccountItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView accountSocialAccountItemLogo,
      @NonNull TextView socialName, @NonNull TextView typeName,
      @NonNull TextView disconnectReminder) {
    this.rootView = rootView;
    this.accountSocialAccountItemLogo = accountSocialAccountItemLogo;
    this.socialName = socialName;
    this.typeName = typeName;
    this.disconnectReminder = disconnectReminder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSocialAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSocialAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the row's own root rather than
    // the parent, while parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.account_social_account_item, parent, false);
    // Passing true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSocialAccountItemBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed; the
    // return is reached only when all four views are found.
    missingId: {
      id = R.id.account_social_account_item_logo;
      ImageView accountSocialAccountItemLogo = rootView.findViewById(id);
      if (accountSocialAccountItemLogo == null) {
        break missingId;
      }

      id = R.id.account_social_account_item_social_name;
      TextView socialName = rootView.findViewById(id);
      if (socialName == null) {
        break missingId;
      }

      id = R.id.account_social_account_item_type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.account_social_disconnect_reminder;
      TextView disconnectReminder = rootView.findViewById(id);
      if (disconnectReminder == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a root of another type throws ClassCastException
      // instead of a missing-ID error.
      return new AccountSocialAccountItemBinding((RelativeLayout) rootView,
          accountSocialAccountItemLogo, socialName, typeName, disconnectReminder);
    }
    // Reached only through a break; getResourceName turns the failed integer ID into its resource
    // name, e.g. a missing reminder view yields a message ending in
    // "<package>:id/account_social_disconnect_reminder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
