package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Binding for R.layout.track. The layout field and the root are the same RelativeLayout.
 */
public final class TrackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView trackText;

  @NonNull
  public final TextView outText;

  private TrackBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout layout, @NonNull TextView trackText,
      @NonNull TextView outText) {
    this.root = root;
    this.layout = layout;
    this.trackText = trackText;
    this.outText = outText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before a missing ID can be reported. A null root passes the cast and fails on the first
      // findViewById.
      RelativeLayout layout = (RelativeLayout) rootView;
      id = R.id.track_text;
      TextView trackText = rootView.findViewById(id);
      if (trackText == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView outText = rootView.findViewById(id);
      if (outText == null) {
        break missingId;
      }

      return new TrackBinding((RelativeLayout) rootView, layout, trackText, outText);
    }
    // Reached only through a break. id still holds the lookup that failed, for example R.id.tv_out
    // when track_text was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
