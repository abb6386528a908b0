/*
 * Binds the vertical video list item layout, exposing its ConstraintLayout root, two images, a
 * shaped author portrait and two text views. The inflate overloads inflate the layout and pass the
 * root to bind. bind casts the root, then looks up five children in order. It reports the first
 * missing one through a NullPointerException carrying its resource name. Each instance belongs to
 * one inflated item view and never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

/**
 * Implements {@link ViewBinding} for layout video_list_vertical_item.
 * <p>
 * Items Widget List:
 * 1. {@link ConstraintLayout} root view ---> layout
 * 1. {@link ImageView} id: iv_news_video ---> video
 * 1. {@link ImageView} id: iv_news_video_bg ---> videoBackground
 * 1. {@link ShapedImageView} id: iv_video_author_portrait ---> authorPortrait
 * 1. {@link TextView} id: tv_video_author_name ---> authorName
 * 1. {@link TextView} id: tv_video_title_name ---> titleName
 * <p>
 */
public final class VideoListVerticalItemBinding implements ViewBinding {
    private final @NonNull
    ConstraintLayout rootView;

    /**
     * The same object as rootView, taken by casting the root at the start of bind.
     */
    public final @NonNull
    ConstraintLayout layout;

    public final @NonNull
    ImageView video;

    public final @NonNull
    ImageView videoBackground;

    /**
     * Typed as ShapedImageView. Because findViewById is generic, a view with this id that is not a
     * ShapedImageView throws ClassCastException at assignment rather than returning null.
     */
    public final @NonNull
    ShapedImageView authorPortrait;

    public final @NonNull
    TextView authorName;

    public final @NonNull
    TextView titleName;

    /**
     * Private, so instances come only from bind, after all five children have been found.
     */
    private VideoListVerticalItemBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout layout,
                                         @NonNull ImageView video,
                                         @NonNull ImageView videoBackground,
                                         @NonNull ShapedImageView authorPortrait,
                                         @NonNull TextView authorName,
                                         @NonNull TextView titleName) {
        this.rootView = rootView;
        this.layout = layout;
        this.video = video;
        this.videoBackground = videoBackground;
        this.authorPortrait = authorPortrait;
        this.authorName = authorName;
        this.titleName = titleName;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    VideoListVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent; the item root is neither attached nor given container
        // layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    VideoListVerticalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // The parent only supplies layout params. In list adapters it is usually passed with
        // attachToParent false, since attaching is done separately here and only when asked, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.video_list_vertical_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    VideoListVerticalItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        missingId:
        {
            // The cast precedes the lookups, so a root of the wrong type fails before any child is
            // searched.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The lookup order is video, video background, author portrait, author name, title.
            // For example, if the portrait is absent, id equals R.id.iv_video_author_portrait at
            // the break, and the two text views are never searched.
            id = R.id.iv_news_video;
            ImageView video = rootView.findViewById(id);
            if (video == null) {
                break missingId;
            }

            id = R.id.iv_news_video_bg;
            ImageView videoBackground = rootView.findViewById(id);
            if (videoBackground == null) {
                break missingId;
            }

            id = R.id.iv_video_author_portrait;
            ShapedImageView authorPortrait = rootView.findViewById(id);
            if (authorPortrait == null) {
                break missingId;
            }

            id = R.id.tv_video_author_name;
            TextView authorName = rootView.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            // This is the final check; only when it passes does the constructor receive five
            // non-null children.
            id = R.id.tv_video_title_name;
            TextView titleName = rootView.findViewById(id);
            if (titleName == null) {
                break missingId;
            }

            return new VideoListVerticalItemBinding((ConstraintLayout) rootView, layout, video,
                    videoBackground, authorPortrait, authorName, titleName);
        }
        // Converts the id of the failing lookup into a resource name so the exception identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
