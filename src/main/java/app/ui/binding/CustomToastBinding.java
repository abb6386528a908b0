/*
 * Binds the custom toast layout, wrapping its LinearLayout root and the message text view. Callers
 * either inflate the layout through one of the inflate overloads or pass an existing root to bind.
 * bind casts the root and requires the message child, throwing a named-id NullPointerException if
 * it is absent.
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
 * Implements {@link ViewBinding} for layout custom_toast_layout.
 * <p>
 * Items Widget List:
 * 1. {@link LinearLayout} root view ---> layout
 * 1. {@link TextView} id: message ---> message
 * <p>
 */
public final class CustomToastBinding implements ViewBinding {
    private final @NonNull LinearLayout rootView;

    /**
     * The same object as rootView, exposed under a public name because the root field is private.
     */
    public final @NonNull LinearLayout layout;

    public final @NonNull TextView message;

    private CustomToastBinding(@NonNull LinearLayout rootView,
                               @NonNull LinearLayout layout,
                               @NonNull TextView message) {
        this.rootView = rootView;
        this.layout = layout;
        this.message = message;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull CustomToastBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so the root is detached and has no parent layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull CustomToastBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The parent only supplies layout params here; addView below attaches the root when asked,
        // and it needs a non-null parent then.
        View root = inflater.inflate(R.layout.custom_toast_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull CustomToastBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        missingId:
        {
            // The cast has no null check, because a wrong root type throws ClassCastException
            // rather than reaching the missing-id message.
            LinearLayout layout = (LinearLayout) rootView;

            // The message view is the only required child, so it is the only id the error message
            // can report.
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            return new CustomToastBinding((LinearLayout) rootView, layout, message);
        }
        // Maps the stored id to its package:type/entry resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
