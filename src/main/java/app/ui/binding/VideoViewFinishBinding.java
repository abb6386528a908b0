/*
 * Binds the overlay layout shown when a video finishes: a LinearLayout root with a share row, next
 * and replay text views and three share icons. inflate builds the tree and calls bind, which
 * resolves the six children in the order they are declared. bind throws a NullPointerException
 * naming the first id it does not find, so no partly filled binding is ever returned.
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

public final class VideoViewFinishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareLl;

  @NonNull
  public final TextView videoFinishNext;

  @NonNull
  public final TextView videoFinishReplay;

  @NonNull
  public final ImageView videoFinishShareToFacebook;

  @NonNull
  public final ImageView videoFinishShareToTwitter;

  @NonNull
  public final ImageView videoFinishShareToWhatsapp;

  private VideoViewFinishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareLl,
      @NonNull TextView videoFinishNext, @NonNull TextView videoFinishReplay,
      @NonNull ImageView videoFinishShareToFacebook, @NonNull ImageView videoFinishShareToTwitter,
      @NonNull ImageView videoFinishShareToWhatsapp) {
    this.rootView = rootView;
    this.shareLl = shareLl;
    this.videoFinishNext = videoFinishNext;
    this.videoFinishReplay = videoFinishReplay;
    this.videoFinishShareToFacebook = videoFinishShareToFacebook;
    this.videoFinishShareToTwitter = videoFinishShareToTwitter;
    this.videoFinishShareToWhatsapp = videoFinishShareToWhatsapp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoViewFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoViewFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only contributes layout params. The root is added to
    // parent solely when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.videoview_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoViewFinishBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Each failed check breaks to the throw below, skipping the constructor; only a run where all
    // six lookups return non-null reaches the return.
    missingId: {
      id = R.id.share_ll;
      LinearLayout shareLl = rootView.findViewById(id);
      if (shareLl == null) {
        break missingId;
      }

      id = R.id.video_finish_next;
      TextView videoFinishNext = rootView.findViewById(id);
      if (videoFinishNext == null) {
        break missingId;
      }

      id = R.id.video_finish_replay;
      TextView videoFinishReplay = rootView.findViewById(id);
      if (videoFinishReplay == null) {
        break missingId;
      }

      id = R.id.video_finish_share_to_facebook;
      ImageView videoFinishShareToFacebook = rootView.findViewById(id);
      if (videoFinishShareToFacebook == null) {
        break missingId;
      }

      id = R.id.video_finish_share_to_twitter;
      ImageView videoFinishShareToTwitter = rootView.findViewById(id);
      if (videoFinishShareToTwitter == null) {
        break missingId;
      }

      id = R.id.video_finish_share_to_whatsapp;
      ImageView videoFinishShareToWhatsapp = rootView.findViewById(id);
      if (videoFinishShareToWhatsapp == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root type throws ClassCastException even after
      // every child was found.
      return new VideoViewFinishBinding((LinearLayout) rootView, shareLl, videoFinishNext,
          videoFinishReplay, videoFinishShareToFacebook, videoFinishShareToTwitter,
          videoFinishShareToWhatsapp);
    }
    // For example, if replay is found but the first share icon is missing, id holds
    // video_finish_share_to_facebook when this runs and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
