/*
 * Binds a list item made of an image and a title under a LinearLayout root. inflate creates the
 * item from its layout and hands it to bind. bind looks up both children by id in a fixed order.
 * It returns a binding holding them, or throws an exception that names the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public final class DownloadedNovelItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ShapedImageView downloadedNovelImage;

    @NonNull
    public final TextView downloadedNovelTitle;

    private DownloadedNovelItemBinding(@NonNull LinearLayout rootView,
                                       @NonNull ShapedImageView downloadedNovelImage,
                                       @NonNull TextView downloadedNovelTitle) {
        this.rootView = rootView;
        this.downloadedNovelImage = downloadedNovelImage;
        this.downloadedNovelTitle = downloadedNovelTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadedNovelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadedNovelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed so the inflater can give the root the parent's layout params. Adding
        // the root to the parent is done separately just below, and only when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.novel_list_downloaded_novel_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadedNovelItemBinding bind(@NonNull View rootView) {
        // The id being looked up is kept so a missing view can be reported by name.
        int id;
        missingId:
        {
            // Lookups stop at the first null. If both children are missing, the message names
            // downloaded_novel_image, because it is checked first.
            id = R.id.downloaded_novel_image;
            // The generic findViewById assigns straight to ShapedImageView. A view of another type
            // under this id throws ClassCastException instead of reaching the null check.
            ShapedImageView downloadedNovelImage = rootView.findViewById(id);
            if (downloadedNovelImage == null) {
                break missingId;
            }

            id = R.id.downloaded_novel_title;
            TextView downloadedNovelTitle = rootView.findViewById(id);
            if (downloadedNovelTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after both lookups succeed. A wrong root type
            // is therefore reported only when no id is missing.
            return new DownloadedNovelItemBinding((LinearLayout) rootView, downloadedNovelImage,
                    downloadedNovelTitle);
        }
        // id still holds the id whose lookup returned null, so the message names the exact missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
