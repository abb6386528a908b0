/*
 * Binds the track layout, whose FrameLayout root holds one TextView, track_text. The root is kept
 * both as the private root returned by getRoot and as the public container field. Both inflate
 * overloads end in bind, which throws a NullPointerException naming track_text when that view is
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torsalio.video.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class TrackRecobarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView trackText;

  private TrackRecobarBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull TextView trackText) {
    this.root = root;
    this.container = container;
    this.trackText = trackText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrackRecobarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackRecobarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the FrameLayout root itself. Attaching
    // on request requires a non-null parent.
    View root = inflater.inflate(R.layout.track_recobar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackRecobarBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a non-FrameLayout root throws ClassCastException rather
    // than the missing-view exception.
    FrameLayout container = (FrameLayout) rootView;

    // Each lookup records its id so the first missing view can be named.
    int id;
    missingId: {
      id = R.id.track_text;
      TextView trackText = rootView.findViewById(id);
      if (trackText == null) {
        break missingId;
      }

      // Both root and container receive the same FrameLayout instance.
      return new TrackRecobarBinding((FrameLayout) rootView, container, trackText);
    }
    // track_text is the only id checked, so it is the only name this message can report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
