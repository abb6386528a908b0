/*
 * Binds the video error layout: a RelativeLayout root with an arrow image, a retry text, a text
 * row container and a tip text. inflate inflates the videoview_error layout and passes its root to
 * bind. bind resolves the four children in order and throws on the first id not present.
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

public final class VideoErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView videoErrorArrow;

  @NonNull
  public final TextView videoErrorRetry;

  @NonNull
  public final LinearLayout videoErrorTextLl;

  @NonNull
  public final TextView videoErrorTip;

  private VideoErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView videoErrorArrow, @NonNull TextView videoErrorRetry,
      @NonNull LinearLayout videoErrorTextLl,
      @NonNull TextView videoErrorTip) {
    this.rootView = rootView;
    this.videoErrorArrow = videoErrorArrow;
    this.videoErrorRetry = videoErrorRetry;
    this.videoErrorTextLl = videoErrorTextLl;
    this.videoErrorTip = videoErrorTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this root rather than parent. When attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.videoview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoErrorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.video_error_arrow;
      ImageView videoErrorArrow = rootView.findViewById(id);
      if (videoErrorArrow == null) {
        break missingId;
      }

      id = R.id.video_error_retry;
      TextView videoErrorRetry = rootView.findViewById(id);
      if (videoErrorRetry == null) {
        break missingId;
      }

      // The container is a LinearLayout distinct from the text views. It is looked up from the
      // root like the others, since findViewById covers all descendants.
      id = R.id.video_error_text_ll;
      LinearLayout videoErrorTextLl = rootView.findViewById(id);
      if (videoErrorTextLl == null) {
        break missingId;
      }

      id = R.id.video_error_tip;
      TextView videoErrorTip = rootView.findViewById(id);
      if (videoErrorTip == null) {
        break missingId;
      }

      return new VideoErrorBinding((RelativeLayout) rootView, videoErrorArrow, videoErrorRetry,
          videoErrorTextLl, videoErrorTip);
    }
    // For example, with only video_error_tip missing, three lookups succeed and the message ends
    // with id/video_error_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
