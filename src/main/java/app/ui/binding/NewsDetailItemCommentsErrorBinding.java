/*
 * Binds news_detail_item_comments_error, a LinearLayout root containing a no-network layout with a
 * text view used as a button. bind looks up the button, then the layout, and builds the binding
 * only when both exist. inflate produces the views and delegates to bind.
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

public final class NewsDetailItemCommentsErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView noNetworkButton;
    @NonNull
    public final LinearLayout noNetworkLayout;

    private NewsDetailItemCommentsErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView noNetworkButton, @NonNull LinearLayout noNetworkLayout) {
        this.rootView = rootView;
        this.noNetworkButton = noNetworkButton;
        this.noNetworkLayout = noNetworkLayout;
    }

    @NonNull
    public static NewsDetailItemCommentsErrorBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        missingId: {
            // The button is checked first, so if both views are absent the error names
            // flash_none_network_btn.
            id = R.id.flash_none_network_btn;
            // noNetworkButton is typed TextView, so the view under this id must be a TextView or a
            // subclass of it, or the assignment cast throws.
            TextView noNetworkButton = rootView.findViewById(id);
            if (noNetworkButton == null) {
                break missingId;
            }

            id = R.id.ll_flash_none_network;
            LinearLayout noNetworkLayout = rootView.findViewById(id);
            if (noNetworkLayout == null) {
                break missingId;
            }

            // The root cast needs a LinearLayout root and throws ClassCastException otherwise.
            return new NewsDetailItemCommentsErrorBinding((LinearLayout) rootView, noNetworkButton,
                    noNetworkLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NewsDetailItemCommentsErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailItemCommentsErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given and attach false, the inflated root gets layout params for parent
        // without being added; attachToParent true then adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.news_detail_item_comments_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
