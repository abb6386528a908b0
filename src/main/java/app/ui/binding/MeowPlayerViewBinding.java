/*
 * Builds a typed holder for a video player layout: a ConstraintLayout root with eleven required
 * children. They cover the player surface, preview and loading images, a play button, a loading
 * animation, a mask, the progress seek bar and three time labels. bind looks them up in a fixed
 * order and returns only when all are found. The first absent ID ends the search and is reported
 * in the thrown NullPointerException. The binding holds view references only and adds no behavior
 * to them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.torsalio.video.R;
import com.velvirio.player.VelvirioPlayerView;
import com.xw.repo.BubbleSeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class MeowPlayerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LinearLayout seekTimeLayout;

  @NonNull
  public final BubbleSeekBar progressSeekBar;

  @NonNull
  public final VelvirioPlayerView playerView;

  @NonNull
  public final RelativeLayout maskLayout;

  @NonNull
  public final TextView seekTimeText;

  @NonNull
  public final TextView slashText;

  @NonNull
  public final TextView totalTimeText;

  private MeowPlayerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingImage, @NonNull ImageView previewImage,
      @NonNull ImageView playButton,
      @NonNull LottieAnimationView loadingAnimation,
      @NonNull LinearLayout seekTimeLayout,
      @NonNull BubbleSeekBar progressSeekBar,
      @NonNull VelvirioPlayerView playerView,
      @NonNull RelativeLayout maskLayout, @NonNull TextView seekTimeText,
      @NonNull TextView slashText, @NonNull TextView totalTimeText) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
    this.previewImage = previewImage;
    this.playButton = playButton;
    this.loadingAnimation = loadingAnimation;
    this.seekTimeLayout = seekTimeLayout;
    this.progressSeekBar = progressSeekBar;
    this.playerView = playerView;
    this.maskLayout = maskLayout;
    this.seekTimeText = seekTimeText;
    this.slashText = slashText;
    this.totalTimeText = totalTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeowPlayerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeowPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. The
    // addView below then attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.meow_player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeowPlayerViewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break leaves the failing ID there for the
    // message built after the block.
    missingId: {
      id = R.id.iv_loading;
      ImageView loadingImage = rootView.findViewById(id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.iv_to_play;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The view found here must be a LottieAnimationView or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.lav_video_load;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = R.id.ll_seek_time;
      LinearLayout seekTimeLayout = rootView.findViewById(id);
      if (seekTimeLayout == null) {
        break missingId;
      }

      id = R.id.pb_video_progress;
      // findViewById is generic, so the cast to the seek bar type happens at this assignment. A
      // different view class under pb_video_progress throws ClassCastException rather than
      // reaching the missing-ID path.
      BubbleSeekBar progressSeekBar = rootView.findViewById(id);
      if (progressSeekBar == null) {
        break missingId;
      }

      // play_view must be a VelvirioPlayerView or subclass for the same reason.
      id = R.id.play_view;
      VelvirioPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.rl_mask;
      RelativeLayout maskLayout = rootView.findViewById(id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.tv_seek_time;
      TextView seekTimeText = rootView.findViewById(id);
      if (seekTimeText == null) {
        break missingId;
      }

      id = R.id.tv_slash;
      TextView slashText = rootView.findViewById(id);
      if (slashText == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView totalTimeText = rootView.findViewById(id);
      if (totalTimeText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Several ImageView and
      // TextView parameters share a type and would still compile if swapped.
      return new MeowPlayerViewBinding((ConstraintLayout) rootView, loadingImage, previewImage, playButton, loadingAnimation, seekTimeLayout, progressSeekBar, playerView, maskLayout, seekTimeText, slashText, totalTimeText);
    }
    // If, for example, iv_preview is absent, the search stops at the second lookup and the message
    // ends with ":id/iv_preview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
