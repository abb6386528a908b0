/*
 * Binds the audio push pop-up layout: a ConstraintLayout root with a close control, a card holding
 * the news image, title and time, and an audio section with play and animation images, a seek bar
 * and a time label. inflate builds the layout and bind resolves the views by id. bind throws a
 * NullPointerException naming the first missing id. popRoot is not looked up; it is the root view
 * itself, so root and popRoot always refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class PushPopAudioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView closePop;

  /**
   * Same object as root. bind assigns it from rootView, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout popRoot;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final FrameLayout audioContainer;

  @NonNull
  public final ImageView audioAnim;

  @NonNull
  public final ImageView audioPlay;

  @NonNull
  public final ConstraintLayout llAudio;

  @NonNull
  public final TextView messageTime;

  @NonNull
  public final ShapedImageView newsImage;

  @NonNull
  public final ImageView newsRefresh;

  @NonNull
  public final TextView newsTitle;

  @NonNull
  public final ConstraintLayout popContainer;

  /**
   * Filled from the logo view id in bind. The field name differs from that id's name, so searches
   * by id will not find this field by name.
   */
  @NonNull
  public final ImageView brandLogo;

  @NonNull
  public final SeekBar seekBarAudio;

  @NonNull
  public final ImageView seekBarAudioAnim;

  @NonNull
  public final TextView tvAudioTime;

  /**
   * Private. bind is the only caller, and it passes rootView for both root and popRoot.
   */
  private PushPopAudioBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView closePop, @NonNull ConstraintLayout popRoot,
      @NonNull CardView contentCard, @NonNull FrameLayout audioContainer,
      @NonNull ImageView audioAnim, @NonNull ImageView audioPlay,
      @NonNull ConstraintLayout llAudio, @NonNull TextView messageTime,
      @NonNull ShapedImageView newsImage, @NonNull ImageView newsRefresh,
      @NonNull TextView newsTitle, @NonNull ConstraintLayout popContainer,
      @NonNull ImageView brandLogo, @NonNull SeekBar seekBarAudio,
      @NonNull ImageView seekBarAudioAnim,
      @NonNull TextView tvAudioTime) {
    this.root = root;
    this.closePop = closePop;
    this.popRoot = popRoot;
    this.contentCard = contentCard;
    this.audioContainer = audioContainer;
    this.audioAnim = audioAnim;
    this.audioPlay = audioPlay;
    this.llAudio = llAudio;
    this.messageTime = messageTime;
    this.newsImage = newsImage;
    this.newsRefresh = newsRefresh;
    this.newsTitle = newsTitle;
    this.popContainer = popContainer;
    this.brandLogo = brandLogo;
    this.seekBarAudio = seekBarAudio;
    this.seekBarAudioAnim = seekBarAudioAnim;
    this.tvAudioTime = tvAudioTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PushPopAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushPopAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned and bound. Attaching happens through
    // addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.push_pop_audio_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushPopAudioBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.close_pop;
      ImageView closePop = rootView.findViewById(id);
      if (closePop == null) {
        break missingId;
      }

      // This cast happens after only close_pop has been found. A root that is not a
      // ConstraintLayout fails here with ClassCastException before any later id is checked.
      ConstraintLayout popRoot = (ConstraintLayout) rootView;

      id = R.id.content_card;
      CardView contentCard = rootView.findViewById(id);
      if (contentCard == null) {
        break missingId;
      }

      // The id fl_audio_play is stored in the audioContainer field, typed FrameLayout.
      id = R.id.fl_audio_play;
      FrameLayout audioContainer = rootView.findViewById(id);
      if (audioContainer == null) {
        break missingId;
      }

      id = R.id.iv_audio_anim;
      ImageView audioAnim = rootView.findViewById(id);
      if (audioAnim == null) {
        break missingId;
      }

      id = R.id.iv_audio_play;
      ImageView audioPlay = rootView.findViewById(id);
      if (audioPlay == null) {
        break missingId;
      }

      id = R.id.ll_audio;
      // Typed ConstraintLayout, so the view with id ll_audio must be of that class or the
      // assignment throws ClassCastException.
      ConstraintLayout llAudio = rootView.findViewById(id);
      if (llAudio == null) {
        break missingId;
      }

      id = R.id.message_time;
      TextView messageTime = rootView.findViewById(id);
      if (messageTime == null) {
        break missingId;
      }

      id = R.id.news_image;
      ShapedImageView newsImage = rootView.findViewById(id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.news_refresh;
      ImageView newsRefresh = rootView.findViewById(id);
      if (newsRefresh == null) {
        break missingId;
      }

      id = R.id.news_title;
      TextView newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.pop_container;
      ConstraintLayout popContainer = rootView.findViewById(id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.velvirio_logo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }

      // seekBarAudio and seekBarAudioAnim are separate views with separate ids. Both must be
      // present.
      id = R.id.seek_bar_audio;
      SeekBar seekBarAudio = rootView.findViewById(id);
      if (seekBarAudio == null) {
        break missingId;
      }

      id = R.id.seek_bar_audio_anim;
      ImageView seekBarAudioAnim = rootView.findViewById(id);
      if (seekBarAudioAnim == null) {
        break missingId;
      }

      id = R.id.tv_audio_time;
      TextView tvAudioTime = rootView.findViewById(id);
      if (tvAudioTime == null) {
        break missingId;
      }

      // rootView is cast again for the root argument, so it is the same instance already held in
      // popRoot.
      return new PushPopAudioBinding((ConstraintLayout) rootView, closePop, popRoot, contentCard,
          audioContainer, audioAnim, audioPlay, llAudio, messageTime, newsImage, newsRefresh,
          newsTitle, popContainer, brandLogo, seekBarAudio, seekBarAudioAnim, tvAudioTime);
    }
    // id holds the last id assigned before the break. For example, if all views up to news_title
    // resolve but pop_container does not, the message names pop_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
