/*
 * Wraps a layout whose root view is a single TextView, handing that one view out through both
 * getRoot and the public text field. Both inflate overloads end in bind, which rejects a null view
 * and casts the root, so rootView and text always hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

import java.util.Objects;

public final class CommentNoMoreBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private CommentNoMoreBinding(@NonNull TextView rootView,
                                 @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentNoMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build layout params for the root. Adding it is
        // left to the explicit step below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.comment_no_more_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentNoMoreBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");

        // The root itself is the text view, so a root that is not a TextView fails here with
        // ClassCastException rather than with a missing-id message.
        TextView text = (TextView) rootView;

        return new CommentNoMoreBinding((TextView) rootView, text);
    }
}
