/*
 * Binds offline_download_notify_layout, a RelativeLayout root holding a cover image, a title and a
 * content text. Both inflate overloads inflate the layout and call bind. bind finds the three
 * children by id and returns a binding only when all are present; otherwise it throws, naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class OfflineDownloadNotifyLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView messageContent;
    @NonNull
    public final ImageView messageCover;
    @NonNull
    public final TextView messageTitle;

    private OfflineDownloadNotifyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView messageContent, @NonNull ImageView messageCover, @NonNull TextView messageTitle) {
        this.rootView = rootView;
        this.messageContent = messageContent;
        this.messageCover = messageCover;
        this.messageTitle = messageTitle;
    }

    @NonNull
    public static OfflineDownloadNotifyLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            // Lookups go content, cover, title, so with content and title both missing the message
            // names messages_content.
            id = R.id.messages_content;
            // messageContent must be a TextView; a view of another class under this id throws
            // ClassCastException at the assignment instead of breaking out.
            TextView messageContent = rootView.findViewById(id);
            if (messageContent == null) {
                break missingId;
            }

            id = R.id.messages_cover;
            ImageView messageCover = rootView.findViewById(id);
            if (messageCover == null) {
                break missingId;
            }

            id = R.id.messages_title;
            TextView messageTitle = rootView.findViewById(id);
            if (messageTitle == null) {
                break missingId;
            }

            // The root cast needs a RelativeLayout; a different root type throws
            // ClassCastException here.
            return new OfflineDownloadNotifyLayoutBinding((RelativeLayout) rootView, messageContent,
                    messageCover, messageTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OfflineDownloadNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfflineDownloadNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attachToParent true then adds the root and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.offline_download_notify_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
