/*
 * Keeps typed references for the match_big_video layout: a LinearLayout root with author, date and
 * title texts, a cover image and a play button. Either inflate overload inflates the layout and
 * calls bind. bind casts the root and finds five children by id in field order. It returns only
 * when all five exist, and otherwise throws with the name of the first missing id.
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

public final class MatchBigVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView playButton;

    private MatchBigVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView authorText, @NonNull TextView dateText,
                                 @NonNull TextView titleText, @NonNull ImageView coverImage, @NonNull ImageView playButton) {
        this.rootView = rootView;
        this.container = container;
        this.authorText = authorText;
        this.dateText = dateText;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.playButton = playButton;
    }

    @NonNull
    public static MatchBigVideoBinding bind(@NonNull View rootView) {
        // container is the root cast to LinearLayout, not a looked-up child, so container and
        // getRoot refer to the same view; a root of any other type throws ClassCastException here
        // before any lookup.
        LinearLayout container = (LinearLayout) rootView;

        // A missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            // Lookups start with the author text; if it and the play button were both absent, the
            // message would name match_big_video_author.
            id = R.id.match_big_video_author;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.match_big_video_date;
            TextView dateText = rootView.findViewById(id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.match_big_video_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.match_video_cover;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            // The play button is typed as ImageView, so the view carrying match_video_play_btn
            // must be an ImageView or the assignment cast throws.
            id = R.id.match_video_play_btn;
            ImageView playButton = rootView.findViewById(id);
            if (playButton == null) {
                break missingId;
            }

            // The root is cast a second time here, yielding the same object already held in
            // container.
            return new MatchBigVideoBinding((LinearLayout) rootView, container, authorText, dateText,
                    titleText, coverImage, playButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MatchBigVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchBigVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to generate the root's layout params; attaching is left to addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.match_big_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
