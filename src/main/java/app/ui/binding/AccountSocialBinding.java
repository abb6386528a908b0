/*
 * Binds the social accounts screen: inflate creates the view tree and bind resolves the recycler
 * list, the back image and the top settings bar by ID, failing on the first one absent. The
 * one-argument inflate passes no parent, so nothing is attached and no parent supplies layout
 * params.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class AccountSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountSocialRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout settingsTop;

  private AccountSocialBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountSocialRecyclerView,
      @NonNull ImageView ivBack, @NonNull LinearLayout settingsTop) {
    this.rootView = rootView;
    this.accountSocialRecyclerView = accountSocialRecyclerView;
    this.ivBack = ivBack;
    this.settingsTop = settingsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back for bind; attaching, when
    // asked, happens through addView instead.
    View root = inflater.inflate(R.layout.account_social_account, parent, false);
    // A true flag needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSocialBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so a missing view can be named in the error.
    int id;
    // Lookups run in the order recycler view, back button, top bar; if several are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.account_social_recycler_view;
      RecyclerView accountSocialRecyclerView = rootView.findViewById(id);
      if (accountSocialRecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.settings_top;
      LinearLayout settingsTop = rootView.findViewById(id);
      if (settingsTop == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is some
      // other type.
      return new AccountSocialBinding((LinearLayout) rootView, accountSocialRecyclerView, ivBack,
          settingsTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
