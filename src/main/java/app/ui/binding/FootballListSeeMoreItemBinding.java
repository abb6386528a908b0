/*
 * Binds football_list_see_more_item, a RelativeLayout root with one reminder text. bind requires
 * that single child. The container field is the root view itself rather than a child found by id,
 * so container and getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FootballListSeeMoreItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView reminderText;

    private FootballListSeeMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull TextView reminderText) {
        this.rootView = rootView;
        this.container = container;
        this.reminderText = reminderText;
    }

    @NonNull
    public static FootballListSeeMoreItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a RelativeLayout throws
        // ClassCastException even before the text view is checked.
        RelativeLayout container = (RelativeLayout) rootView;

        // A missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            // With a single lookup, a failure always names football_see_more_reminder_tv.
            id = R.id.football_see_more_reminder_tv;
            TextView reminderText = rootView.findViewById(id);
            if (reminderText == null) {
                break missingId;
            }

            return new FootballListSeeMoreItemBinding((RelativeLayout) rootView, container, reminderText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FootballListSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FootballListSeeMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params suited to
        // parent; addView runs only when attachToParent is true, which needs parent non-null.
        View root = inflater.inflate(R.layout.football_list_see_more_item, parent, false);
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
