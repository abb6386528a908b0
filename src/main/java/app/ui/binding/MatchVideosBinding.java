/*
 * Binds the match videos layout, exposing its RelativeLayout root, a header LinearLayout and a
 * RecyclerView. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * header, casts the root, then finds the recycler. It fails with a named-id NullPointerException
 * when either child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Implements {@link ViewBinding} for layout match_videos_layout.
 * <p>
 * Items Widget List:
 * 1. {@link LinearLayout} id: ll_videos_head ---> videosHead
 * 1. {@link RelativeLayout} root view ---> layout
 * 1. {@link RecyclerView} id: match_videos_rv ---> matchVideos
 * <p>
 */
public final class MatchVideosBinding implements ViewBinding {
    private final @NonNull RelativeLayout rootView;

    public final @NonNull LinearLayout videosHead;

    /**
     * The same object as rootView; bind takes it by casting the root, not by a lookup.
     */
    public final @NonNull RelativeLayout layout;

    public final @NonNull RecyclerView matchVideos;

    private MatchVideosBinding(@NonNull RelativeLayout rootView,
                               @NonNull LinearLayout videosHead,
                               @NonNull RelativeLayout layout,
                               @NonNull RecyclerView matchVideos) {
        this.rootView = rootView;
        this.videosHead = videosHead;
        this.layout = layout;
        this.matchVideos = matchVideos;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    public static @NonNull MatchVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root is not attached.
        return inflate(inflater, null, false);
    }

    public static @NonNull MatchVideosBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent is passed so that matching layout params are built, but the view is not added
        // until attachToParent asks for it. That step then needs a non-null parent.
        View root = inflater.inflate(R.layout.match_videos_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull MatchVideosBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        missingId:
        {
            id = R.id.ll_videos_head;
            LinearLayout videosHead = rootView.findViewById(id);
            if (videosHead == null) {
                break missingId;
            }

            // The cast sits between the two lookups, so a wrong root type throws
            // ClassCastException only after ll_videos_head has been found.
            RelativeLayout layout = (RelativeLayout) rootView;

            // The recycler is checked last, so when both children are absent, the error names
            // ll_videos_head.
            id = R.id.match_videos_rv;
            RecyclerView matchVideos = rootView.findViewById(id);
            if (matchVideos == null) {
                break missingId;
            }

            return new MatchVideosBinding((RelativeLayout) rootView, videosHead, layout, matchVideos);
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
