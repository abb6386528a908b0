/*
 * Binds the emoji item layout used by the comment dialog, exposing its LinearLayout root and the
 * name text view. The inflate overloads inflate the layout and hand the root to bind. bind checks
 * for exactly one child view. The root itself is wrapped without a lookup.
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

/**
 * Implements {@link ViewBinding} for layout comment_dialog_emoji_layout.
 * <p>
 * Items Widget List:
 * 1. {@link LinearLayout} root view ---> layout
 * 1. {@link TextView} id: comment_dialog_emoji_name ---> emojiName
 * <p>
 */
public final class CommentDialogEmojiBinding implements ViewBinding {
    private final @NonNull LinearLayout rootView;

    /**
     * Refers to the same object as rootView; it is the root cast once more, not a separate child
     * view.
     */
    public final @NonNull LinearLayout layout;

    public final @NonNull TextView emojiName;

    private CommentDialogEmojiBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout layout,
                                      @NonNull TextView emojiName) {
        this.rootView = rootView;
        this.layout = layout;
        this.emojiName = emojiName;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull CommentDialogEmojiBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static @NonNull CommentDialogEmojiBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done afterwards, and only when
        // asked, so attachToParent true with a null parent fails in addView.
        View root = inflater.inflate(R.layout.comment_dialog_emoji_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CommentDialogEmojiBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        missingId:
        {
            // A cast cannot produce null, so the root never triggers the missing-view path. A
            // non-LinearLayout root throws ClassCastException instead.
            LinearLayout layout = (LinearLayout) rootView;

            id = R.id.comment_dialog_emoji_name;
            // This is the only lookup, so the error path can only ever name
            // comment_dialog_emoji_name.
            TextView emojiName = rootView.findViewById(id);
            if (emojiName == null) {
                break missingId;
            }

            return new CommentDialogEmojiBinding((LinearLayout) rootView, layout, emojiName);
        }
        // Converts the failing id to its resource name so the exception reads by name rather than
        // by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
