/*
 * Wraps a layout whose LinearLayout root holds one required ImageView found by the author_image
 * ID. inflate creates the tree and bind validates it, so a returned binding never holds a null
 * image.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FollowAuthorImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView authorImage;

  private FollowAuthorImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView authorImage) {
    this.rootView = rootView;
    this.authorImage = authorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowAuthorImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowAuthorImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends its layout params to the inflated root but is not attached to here.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.follow_author_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowAuthorImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.author_image;
      // A view under this ID that is not an ImageView throws ClassCastException here instead of
      // taking the missing-ID path.
      ImageView authorImage = rootView.findViewById(id);
      if (authorImage == null) {
        break missingId;
      }

      return new FollowAuthorImageItemBinding((LinearLayout) rootView, authorImage);
    }
    // With a single lookup, the message can only name author_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
