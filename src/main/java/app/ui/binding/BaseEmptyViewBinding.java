/*
 * Wraps one inflated base_empty_view layout, keeping its RelativeLayout root and six child views
 * as final fields. Both inflate overloads end in bind, and bind alone calls the private
 * constructor, only after every child ID has been found. A binding is therefore never built with a
 * missing child: the first absent ID ends the lookup and is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class BaseEmptyViewBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView baseEmptyBtn;

  @NonNull
  public final ImageView baseEmptyIv;

  @NonNull
  public final LinearLayout baseEmptyNetworkErrorLl;

  @NonNull
  public final LinearLayout baseEmptyNodataLl;

  @NonNull
  public final TextView baseEmptyTip;

  @NonNull
  public final TextView tvTip;

  private BaseEmptyViewBinding(@NonNull RelativeLayout root,
      @NonNull TextView baseEmptyBtn, @NonNull ImageView baseEmptyIv,
      @NonNull LinearLayout baseEmptyNetworkErrorLl,
      @NonNull LinearLayout baseEmptyNodataLl,
      @NonNull TextView baseEmptyTip, @NonNull TextView tvTip) {
    this.root = root;
    this.baseEmptyBtn = baseEmptyBtn;
    this.baseEmptyIv = baseEmptyIv;
    this.baseEmptyNetworkErrorLl = baseEmptyNetworkErrorLl;
    this.baseEmptyNodataLl = baseEmptyNodataLl;
    this.baseEmptyTip = baseEmptyTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout parameters from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards, so attachToParent true needs a non-null
    // parent; passing the parent still lets the root get layout parameters built for that
    // container.
    View root = inflater.inflate(R.layout.base_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseEmptyViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so a missing view can be named in the error.
    int id;
    // A null lookup breaks out with id left on the failed view. For example, if base_empty_btn is
    // found but base_empty_iv is not, the message ends in id/base_empty_iv and the four later IDs
    // are never searched.
    missingId: {
      id = R.id.base_empty_btn;
      TextView baseEmptyBtn = (TextView) rootView.findViewById(id);
      if (baseEmptyBtn == null) {
        break missingId;
      }

      id = R.id.base_empty_iv;
      ImageView baseEmptyIv = (ImageView) rootView.findViewById(id);
      if (baseEmptyIv == null) {
        break missingId;
      }

      id = R.id.base_empty_network_error_ll;
      LinearLayout baseEmptyNetworkErrorLl = (LinearLayout) rootView.findViewById(id);
      if (baseEmptyNetworkErrorLl == null) {
        break missingId;
      }

      id = R.id.base_empty_nodata_ll;
      LinearLayout baseEmptyNodataLl = (LinearLayout) rootView.findViewById(id);
      if (baseEmptyNodataLl == null) {
        break missingId;
      }

      id = R.id.base_empty_tip;
      TextView baseEmptyTip = (TextView) rootView.findViewById(id);
      if (baseEmptyTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // If the layout root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new BaseEmptyViewBinding((RelativeLayout) rootView, baseEmptyBtn, baseEmptyIv,
          baseEmptyNetworkErrorLl, baseEmptyNodataLl, baseEmptyTip, tvTip);
    }
    // This point is reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
