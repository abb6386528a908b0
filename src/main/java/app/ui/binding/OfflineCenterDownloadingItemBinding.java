/*
 * Holds direct references to the eleven child views of the offline-center downloading item layout,
 * found once so callers can set text, progress and images without searching again. inflate builds
 * R.layout.offline_center_downloing_item and passes the root to bind. bind checks each id in order
 * and either constructs the object or throws a NullPointerException naming the first id it could
 * not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

/**
 * The type Offline center downloading item binding.
 */
public final class OfflineCenterDownloadingItemBinding implements ViewBinding {
    /**
     * Root of the item; bind casts it to ConstraintLayout, so the layout's top element must be
     * one.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * The Cover.
     */
    @NonNull
    public final ShapedImageView cover;
    /**
     * The Delete.
     */
    @NonNull
    public final ImageView delete;
    /**
     * The Downloaded size.
     */
    @NonNull
    public final TextView downloadedSize;
    /**
     * The Duration.
     */
    @NonNull
    public final TextView duration;
    /**
     * The Line.
     */
    @NonNull
    public final TextView line;
    /**
     * The Network speed.
     */
    @NonNull
    public final TextView networkSpeed;
    /**
     * The Progress.
     */
    @NonNull
    public final ProgressBar progress;
    /**
     * The Reminder.
     */
    @NonNull
    public final TextView reminder;
    /**
     * The Size.
     */
    @NonNull
    public final TextView size;
    /**
     * The Status.
     */
    @NonNull
    public final ImageView status;
    /**
     * The item text.
     */
    @NonNull
    public final TextView itemText;

    /**
     * Called only from bind after every view has been confirmed present, so none of the stored
     * fields is null.
     */
    private OfflineCenterDownloadingItemBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ShapedImageView cover, @NonNull ImageView delete,
                                                @NonNull TextView downloadedSize, @NonNull TextView duration,
                                                @NonNull TextView line, @NonNull TextView networkSpeed,
                                                @NonNull ProgressBar progress, @NonNull TextView reminder,
                                                @NonNull TextView size, @NonNull ImageView status, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.cover = cover;
        this.delete = delete;
        this.downloadedSize = downloadedSize;
        this.duration = duration;
        this.line = line;
        this.networkSpeed = networkSpeed;
        this.progress = progress;
        this.reminder = reminder;
        this.size = size;
        this.status = status;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate offline center downloading item binding.
     *
     * @param inflater the inflater
     * @return the offline center downloading item binding
     */
    @NonNull
    public static OfflineCenterDownloadingItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent-derived layout params and no attachment; this is safe only
        // because attachToParent is false.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate offline center downloading item binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the offline center downloading item binding
     */
    @NonNull
    public static OfflineCenterDownloadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the item root rather than the parent, since
        // bind must receive the item root to search and cast it.
        View root = inflater.inflate(R.layout.offline_center_downloing_item, parent, false);
        // parent must be non-null here, because addView is called on it whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind offline center downloading item binding.
     *
     * @param rootView the root view
     * @return the offline center downloading item binding
     */
    @NonNull
    public static OfflineCenterDownloadingItemBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so after a break it names the first missing view.
        int id;
        // A failed lookup breaks out of this block straight to the throw, skipping the return.
        missingId: {
            id = R.id.cover;
            // findViewById is generic, so assigning its result to ShapedImageView casts the found
            // view; a view with this id but a different type throws ClassCastException instead of
            // reaching the missing-id path.
            ShapedImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.delete;
            ImageView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.downloaded_size;
            TextView downloadedSize = rootView.findViewById(id);
            if (downloadedSize == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = rootView.findViewById(id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.line;
            TextView line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.network_speed;
            TextView networkSpeed = rootView.findViewById(id);
            if (networkSpeed == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.reminder;
            TextView reminder = rootView.findViewById(id);
            if (reminder == null) {
                break missingId;
            }

            id = R.id.size;
            TextView size = rootView.findViewById(id);
            if (size == null) {
                break missingId;
            }

            id = R.id.status;
            ImageView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            // Unlike every other lookup here, this id comes from butterknife.R rather than the
            // app's R class; the layout must contain a TextView with that id, and if it is absent
            // the message names it through getResourceName.
            id = butterknife.R.id.B;
            TextView itemText = rootView.findViewById(id);
            if (itemText == null) {
                break missingId;
            }

            // The root cast runs last, so a wrong root type surfaces only after all eleven child
            // lookups have succeeded.
            return new OfflineCenterDownloadingItemBinding((ConstraintLayout) rootView, cover,
                    delete, downloadedSize, duration, line, networkSpeed, progress, reminder, size,
                    status, itemText);
        }
        // Example: with every view present except status, the nine lookups from cover through size
        // pass, id holds R.id.status at the break, and the thrown message ends with that id's
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
