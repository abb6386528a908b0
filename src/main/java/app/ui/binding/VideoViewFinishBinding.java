package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.j0;
import c.b.k0;
import c.n0.c_2;

import com.torsalio.video.R;

/**
 * Binds videoview_finish: replay and next actions plus three share icons inside shareLl, under a
 * LinearLayout root.
 */
public final class VideoViewFinishBinding implements c_2 {
  @j0
  private final LinearLayout rootView;

  @j0
  public final LinearLayout shareLl;

  @j0
  public final TextView videoFinishNext;

  @j0
  public final TextView videoFinishReplay;

  @j0
  public final ImageView videoFinishShareToFacebook;

  @j0
  public final ImageView videoFinishShareToTwitter;

  @j0
  public final ImageView videoFinishShareToWhatsapp;

  private VideoViewFinishBinding(@j0 LinearLayout rootView, @j0 LinearLayout shareLl,
      @j0 TextView videoFinishNext, @j0 TextView videoFinishReplay,
      @j0 ImageView videoFinishShareToFacebook, @j0 ImageView videoFinishShareToTwitter,
      @j0 ImageView videoFinishShareToWhatsapp) {
    this.rootView = rootView;
    this.shareLl = shareLl;
    this.videoFinishNext = videoFinishNext;
    this.videoFinishReplay = videoFinishReplay;
    this.videoFinishShareToFacebook = videoFinishShareToFacebook;
    this.videoFinishShareToTwitter = videoFinishShareToTwitter;
    this.videoFinishShareToWhatsapp = videoFinishShareToWhatsapp;
  }

  @Override
  @j0
  public LinearLayout getRoot() {
    return rootView;
  }

  @j0
  public static VideoViewFinishBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static VideoViewFinishBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view keeps bind working on the inflated root rather
    // than on parent.
    View root = inflater.inflate(R.layout.videoview_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static VideoViewFinishBinding bind(@j0 View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    missingId: {
      // shareLl is found by its id. The icons below are searched from the root, not from shareLl,
      // so their lookups do not depend on it.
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

      // Reached only when all six lookups found a view. The root must also be a LinearLayout, or
      // the cast throws.
      return new VideoViewFinishBinding((LinearLayout) rootView, shareLl, videoFinishNext,
          videoFinishReplay, videoFinishShareToFacebook, videoFinishShareToTwitter,
          videoFinishShareToWhatsapp);
    }
    // The name comes from the last id assigned before the break, so the report names the first
    // absent view in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
