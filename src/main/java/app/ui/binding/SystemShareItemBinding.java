/*
 * Inflates or wraps one item of a share list and binds its label text, icon and the frame around
 * the icon. bind looks the three children up in order and throws NullPointerException naming the
 * first one missing. getRoot() returns the RelativeLayout root, which an adapter or container
 * places.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torsalio.video.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class SystemShareItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView systemShareText;

  @NonNull
  public final ImageView systemShareIcon;

  @NonNull
  public final FrameLayout systemShareIconFrame;

  private SystemShareItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView systemShareText,
      @NonNull ImageView systemShareIcon,
      @NonNull FrameLayout systemShareIconFrame) {
    this.rootView = rootView;
    this.systemShareText = systemShareText;
    this.systemShareIcon = systemShareIcon;
    this.systemShareIconFrame = systemShareIconFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the item detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false during inflation so that the parent only supplies layout params; the
    // optional addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.system_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemShareItemBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Text is checked before icon and frame, so an item missing both syatem_share_tv and
      // system_share_icon_fl reports syatem_share_tv.
      id = R.id.syatem_share_tv;
      TextView systemShareText = rootView.findViewById(id);
      if (systemShareText == null) {
        break missingId;
      }

      id = R.id.system_share_icon;
      ImageView systemShareIcon = rootView.findViewById(id);
      if (systemShareIcon == null) {
        break missingId;
      }

      id = R.id.system_share_icon_fl;
      FrameLayout systemShareIconFrame = rootView.findViewById(id);
      if (systemShareIconFrame == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // three lookups succeed.
      return new SystemShareItemBinding((RelativeLayout) rootView, systemShareText, systemShareIcon,
          systemShareIconFrame);
    }
    // id holds the failed lookup, resolved through the root's resources into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
