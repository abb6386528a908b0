/*
 * Binds an audio player row under a ConstraintLayout root. The row holds a FrameLayout play area,
 * four ImageView icons, a SeekBar and two time labels. inflate builds the tree from its layout and
 * calls bind. bind looks up eight ids in order and either builds the binding from all of them or
 * throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsAudioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * flAudioPlay and ivAudioPlay come from separate ids, fl_audio_play and iv_audio_play, so a
     * layout must define both.
     */
    @NonNull
    public final FrameLayout flAudioPlay;

    @NonNull
    public final ImageView ivAudioAnim;

    @NonNull
    public final ImageView ivAudioLast;

    @NonNull
    public final ImageView ivAudioNext;

    @NonNull
    public final ImageView ivAudioPlay;

    @NonNull
    public final SeekBar seekBarAudio;

    @NonNull
    public final TextView tvAudioCurrentTime;

    @NonNull
    public final TextView tvAudioTotalTime;

    /**
     * Four ImageView parameters sit in a row, and the two TextView parameters are adjacent. A swap
     * in bind among either group compiles yet wires the wrong view.
     */
    private NewsAudioItemBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull FrameLayout flAudioPlay,
                                 @NonNull ImageView ivAudioAnim,
                                 @NonNull ImageView ivAudioLast,
                                 @NonNull ImageView ivAudioNext,
                                 @NonNull ImageView ivAudioPlay,
                                 @NonNull SeekBar seekBarAudio,
                                 @NonNull TextView tvAudioCurrentTime,
                                 @NonNull TextView tvAudioTotalTime) {
        this.rootView = rootView;
        this.flAudioPlay = flAudioPlay;
        this.ivAudioAnim = ivAudioAnim;
        this.ivAudioLast = ivAudioLast;
        this.ivAudioNext = ivAudioNext;
        this.ivAudioPlay = ivAudioPlay;
        this.seekBarAudio = seekBarAudio;
        this.tvAudioCurrentTime = tvAudioCurrentTime;
        this.tvAudioTotalTime = tvAudioTotalTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsAudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used by the inflater only for layout params. The addView below needs it to be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.news_list_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsAudioItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and falls through to the error path
        // with id still holding the failed lookup.
        missingId:
        {
            // The eight lookups run in this fixed order, so when several are missing the error
            // names the earliest, for example fl_audio_play before seek_bar_audio.
            id = R.id.fl_audio_play;
            FrameLayout flAudioPlay = rootView.findViewById(id);
            if (flAudioPlay == null) {
                break missingId;
            }

            id = R.id.iv_audio_anim;
            ImageView ivAudioAnim = rootView.findViewById(id);
            if (ivAudioAnim == null) {
                break missingId;
            }

            id = R.id.iv_audio_last;
            ImageView ivAudioLast = rootView.findViewById(id);
            if (ivAudioLast == null) {
                break missingId;
            }

            id = R.id.iv_audio_next;
            ImageView ivAudioNext = rootView.findViewById(id);
            if (ivAudioNext == null) {
                break missingId;
            }

            id = R.id.iv_audio_play;
            ImageView ivAudioPlay = rootView.findViewById(id);
            if (ivAudioPlay == null) {
                break missingId;
            }

            id = R.id.seek_bar_audio;
            // The generic findViewById assigns straight to SeekBar. Another view type under this
            // id throws ClassCastException instead of reaching the null check.
            SeekBar seekBarAudio = rootView.findViewById(id);
            if (seekBarAudio == null) {
                break missingId;
            }

            id = R.id.tv_audio_current_time;
            TextView tvAudioCurrentTime = rootView.findViewById(id);
            if (tvAudioCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_audio_total_time;
            TextView tvAudioTotalTime = rootView.findViewById(id);
            if (tvAudioTotalTime == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order exactly. tvAudioCurrentTime
            // precedes tvAudioTotalTime in both places.
            return new NewsAudioItemBinding((ConstraintLayout) rootView, flAudioPlay, ivAudioAnim,
                    ivAudioLast, ivAudioNext, ivAudioPlay, seekBarAudio, tvAudioCurrentTime,
                    tvAudioTotalTime);
        }
        // The failed id is resolved to its resource name so the exception tells which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
