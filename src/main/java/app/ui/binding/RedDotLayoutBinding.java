/*
 * Binds the red_dot_layout layout, whose whole tree is one ImageView. bind casts that root once
 * and stores it twice, as root and as image, so both fields point at the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class RedDotLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView root;

  @NonNull
  public final ImageView image;

  private RedDotLayoutBinding(@NonNull ImageView root,
      @NonNull ImageView image) {
    this.root = root;
    this.image = image;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static RedDotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RedDotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.red_dot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RedDotLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected here with a named exception, since there is no id lookup to report
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image is the root itself, not a child, so any change made through one field shows through
    // the other.
    ImageView image = (ImageView) rootView;

    return new RedDotLayoutBinding((ImageView) rootView, image);
  }
}
