/*
 * Binds match_list_date_item, a layout whose root is itself the TextView that shows the date.
 * Because there are no child ids to look up, bind checks only that the root is non-null, casts it,
 * and stores it as both rootView and dateText.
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

/**
 * {@link ViewBinding} class for {@link R.layout#match_list_date_item}
 */
public final class MatchListDateItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Same TextView as rootView; no child lookup is involved.
     */
    @NonNull
    public final TextView dateText;

    private MatchListDateItemBinding(@NonNull TextView rootView,
            @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static MatchListDateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MatchListDateItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.match_list_date_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MatchListDateItemBinding bind(@NonNull View rootView) {
        // The only check here: with no child ids, nothing can be reported as missing, so a null
        // root fails at once with a NullPointerException whose message is "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other type throws ClassCastException here; otherwise the same object
        // becomes both fields.
        TextView root = (TextView) rootView;
        return new MatchListDateItemBinding((TextView) rootView, root);
    }
}
