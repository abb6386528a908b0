/*
 * Binds the common_tag_layout_on_dark layout, whose whole tree is a single TextView exposed only
 * through getRoot. inflate creates it detached, optionally adds it to parent, and bind casts the
 * root without any child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class CommonTagLayoutOnDarkBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  private CommonTagLayoutOnDarkBinding(@NonNull TextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static CommonTagLayoutOnDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTagLayoutOnDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_tag_layout_on_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTagLayoutOnDarkBinding bind(@NonNull View rootView) {
    // With no id lookup to fail first, this explicit check gives a null root a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails with ClassCastException.
    return new CommonTagLayoutOnDarkBinding((TextView) rootView);
  }
}
