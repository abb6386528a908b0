/*
 * Binds the report screen top bar layout, exposing its RelativeLayout root, a back button image
 * and a title text. The inflate overloads inflate the layout and delegate to bind. bind casts the
 * root, then requires both children, and reports the first absent one by its resource name.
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

/**
 * Implements {@link ViewBinding} for layout report_top_layout.
 * <p>
 * Items Widget List:
 * 1. {@link RelativeLayout} root view ---> layout
 * 1. {@link ImageView} id: top_back_btn ---> backButton
 * 1. {@link TextView} id: top_title ---> title
 * <p>
 */
public final class ReportTopBinding implements ViewBinding {
    private final @NonNull RelativeLayout rootView;

    /**
     * The same object as rootView, obtained by the cast in bind rather than by a lookup.
     */
    public final @NonNull RelativeLayout layout;

    public final @NonNull ImageView backButton;

    public final @NonNull TextView title;

    /**
     * Private, so only bind creates instances, and it passes the views only after both lookups
     * have succeeded.
     */
    private ReportTopBinding(@NonNull RelativeLayout rootView,
                             @NonNull RelativeLayout layout,
                             @NonNull ImageView backButton,
                             @NonNull TextView title) {
        this.rootView = rootView;
        this.layout = layout;
        this.backButton = backButton;
        this.title = title;
    }

    @Override
    public @NonNull RelativeLayout getRoot() {
        return rootView;
    }

    public static @NonNull ReportTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so nothing is attached and no parent layout params apply.
        return inflate(inflater, null, false);
    }

    public static @NonNull ReportTopBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params suited to that
        // parent without adding it; the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.report_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ReportTopBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        missingId:
        {
            // A root that is not a RelativeLayout throws ClassCastException here, before either
            // lookup runs.
            RelativeLayout layout = (RelativeLayout) rootView;

            // The back button is checked before the title, so when both are missing, the message
            // names top_back_btn.
            id = R.id.top_back_btn;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.top_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new ReportTopBinding((RelativeLayout) rootView, layout, backButton, title);
        }
        // Turns the numeric id of the failed lookup into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
