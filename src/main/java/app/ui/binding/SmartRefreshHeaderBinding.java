/*
 * Binds the pull-to-refresh header layout. inflate inflates R.layout.smart_refresh_header and
 * passes the root to bind, which finds an ImageView and a TextView by id. If either is missing,
 * bind throws with that view's resource name; otherwise it returns an instance whose getRoot is
 * the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class SmartRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final TextView refreshStatusTxt;

  private SmartRefreshHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView refreshIcon, @NonNull TextView refreshStatusTxt) {
    this.rootView = rootView;
    this.refreshIcon = refreshIcon;
    this.refreshStatusTxt = refreshStatusTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root comes back rather than parent; a null parent with
    // attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.smart_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartRefreshHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource for the exception below.
    int id;
    missingId: {
      id = R.id.refresh_icon;
      ImageView refreshIcon = rootView.findViewById(id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.refresh_status_txt;
      TextView refreshStatusTxt = rootView.findViewById(id);
      if (refreshStatusTxt == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a LinearLayout or this cast
      // throws.
      return new SmartRefreshHeaderBinding((LinearLayout) rootView, refreshIcon, refreshStatusTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
