/*
 * Binds horizontal_refresh_moreview, a FrameLayout root with one TextView under more_textview. The
 * one-argument inflate delegates with a null parent and no attachment. The three-argument form
 * inflates and optionally attaches. Both finish in bind, which builds the holder or throws naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torsalio.video.R;

public final class HorizontalRefreshMoreView implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView moreText;

  private HorizontalRefreshMoreView(@NonNull FrameLayout root,
      @NonNull TextView moreText) {
    this.root = root;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static HorizontalRefreshMoreView inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root, so its layout_
    // attributes are not applied until something else supplies params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalRefreshMoreView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.horizontal_refresh_moreview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalRefreshMoreView bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the missing view.
    int id;
    missingId: {
      id = R.id.more_textview;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      return new HorizontalRefreshMoreView((FrameLayout) rootView, moreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
