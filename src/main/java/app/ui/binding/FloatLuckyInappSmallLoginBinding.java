/*
 * Binds the float_lucky_inapp_small_login_layout tree: a ConstraintLayout root with three text
 * views and a Space. inflate creates the tree and delegates to bind. bind checks the four ids in
 * the order the fields are declared. If one is absent, it throws with that id's resource name;
 * otherwise it constructs the binding with all four references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FloatLuckyInappSmallLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView floatLuckyInappSmallLoginBtn;

  @NonNull
  public final TextView floatLuckyInappSmallLoginContent;

  @NonNull
  public final TextView loginCancleLeft;

  /**
   * This is the androidx.legacy Space type. If the layout declares a different class at
   * R.id.space, the assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final Space space;

  private FloatLuckyInappSmallLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView floatLuckyInappSmallLoginBtn,
      @NonNull TextView floatLuckyInappSmallLoginContent, @NonNull TextView loginCancleLeft,
      @NonNull Space space) {
    this.rootView = rootView;
    this.floatLuckyInappSmallLoginBtn = floatLuckyInappSmallLoginBtn;
    this.floatLuckyInappSmallLoginContent = floatLuckyInappSmallLoginContent;
    this.loginCancleLeft = loginCancleLeft;
    this.space = space;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatLuckyInappSmallLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; useful when the caller will place the root
    // somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatLuckyInappSmallLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.float_lucky_inapp_small_login_layout, parent, false);
    // Attaching is done here rather than by the inflater, so the method always returns a binding
    // for the inflated root and not for the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatLuckyInappSmallLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path without nested
    // ifs.
    missingId: {
      id = R.id.float_lucky_inapp_small_login_btn;
      TextView floatLuckyInappSmallLoginBtn = rootView.findViewById(id);
      if (floatLuckyInappSmallLoginBtn == null) {
        break missingId;
      }

      id = R.id.float_lucky_inapp_small_login_content;
      TextView floatLuckyInappSmallLoginContent = rootView.findViewById(id);
      if (floatLuckyInappSmallLoginContent == null) {
        break missingId;
      }

      id = R.id.login_cancle_left;
      TextView loginCancleLeft = rootView.findViewById(id);
      if (loginCancleLeft == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which matches the @NonNull fields
      // the constructor fills.
      return new FloatLuckyInappSmallLoginBinding((ConstraintLayout) rootView,
          floatLuckyInappSmallLoginBtn, floatLuckyInappSmallLoginContent, loginCancleLeft, space);
    }
    // id here is the one whose findViewById returned null; for example, if only login_cancle_left
    // is absent, the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
