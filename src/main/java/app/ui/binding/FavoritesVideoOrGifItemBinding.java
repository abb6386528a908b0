/*
 * Creates and binds the view holder for favorites_video_or_gif_item, a FrameLayout root holding a
 * card with images, a duration label and a title. inflate turns the layout into views and passes
 * the root to bind. bind finds six descendants by id in a fixed order and stores them in final
 * fields. A binding exists only if every lookup succeeded; otherwise bind throws, naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class FavoritesVideoOrGifItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final TextView duration;
    @NonNull
    public final CardView imageContainer;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ShapedImageView image;
    @NonNull
    public final ImageView newsVideoImage;
    @NonNull
    public final TextView contentTitle;

    private FavoritesVideoOrGifItemBinding(@NonNull FrameLayout rootView, @NonNull TextView duration, @NonNull CardView imageContainer, @NonNull ImageView coverImage,
                                           @NonNull ShapedImageView image, @NonNull ImageView newsVideoImage, @NonNull TextView contentTitle) {
        this.rootView = rootView;
        this.duration = duration;
        this.imageContainer = imageContainer;
        this.coverImage = coverImage;
        this.image = image;
        this.newsVideoImage = newsVideoImage;
        this.contentTitle = contentTitle;
    }

    @NonNull
    public static FavoritesVideoOrGifItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // Order matters only for the error: duration is checked first, so if duration and
        // tv_content_title are both missing, duration is named.
        missingId: {
            id = R.id.duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.image_container;
            CardView imageContainer = rootView.findViewById(id);
            if (imageContainer == null) {
                break missingId;
            }

            // Field names differ from ids here: coverImage comes from iv_cover, image from
            // iv_image and newsVideoImage from iv_news_video.
            id = R.id.iv_cover;
            ImageView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.iv_image;
            // findViewById is generic, so the result is cast to ShapedImageView on assignment; a
            // view of another class under iv_image throws ClassCastException instead of breaking
            // out.
            ShapedImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.iv_news_video;
            ImageView newsVideoImage = rootView.findViewById(id);
            if (newsVideoImage == null) {
                break missingId;
            }

            id = R.id.tv_content_title;
            TextView contentTitle = rootView.findViewById(id);
            if (contentTitle == null) {
                break missingId;
            }

            return new FavoritesVideoOrGifItemBinding((FrameLayout) rootView, duration, imageContainer, coverImage,
                    image, newsVideoImage, contentTitle);
        }
        // Control reaches this line only through a break, so id holds the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FavoritesVideoOrGifItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoritesVideoOrGifItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can generate fitting layout params; attaching
        // happens separately through addView, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.favorites_video_or_gif_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
