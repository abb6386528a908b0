/*
 * Binds the track_fullscreen layout, a FrameLayout root with a track_text TextView. The container
 * is not looked up by id. Instead, bind casts the root and stores that same object in both the
 * root field and the trackContainer field, then resolves only the text view.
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

public final class TrackFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout trackContainer;

  @NonNull
  public final TextView trackText;

  private TrackFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout trackContainer,
      @NonNull TextView trackText) {
    this.rootView = rootView;
    this.trackContainer = trackContainer;
    this.trackText = trackText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of the root runs before any lookup, so a root that is not a FrameLayout throws
   * ClassCastException rather than the missing-view exception. Only track_text is looked up by id,
   * so it is the only name the failure path can report.
   */
  @NonNull
  public static TrackFullscreenBinding bind(@NonNull View rootView) {
    // The root view itself is the track container.
    FrameLayout trackContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.track_text;
      TextView trackText = rootView.findViewById(R.id.track_text);
      if (trackText == null) {
        break missingId;
      }

      // trackContainer and getRoot() return the same view, so changes made through one appear
      // through the other.
      return new TrackFullscreenBinding((FrameLayout) rootView, trackContainer, trackText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
