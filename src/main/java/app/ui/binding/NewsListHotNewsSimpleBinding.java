/*
 * Wraps the news_list_hot_news_simple layout and exposes only its LinearLayout root, since no
 * children are looked up by id. bind checks only for null and for the root type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsListHotNewsSimpleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private NewsListHotNewsSimpleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListHotNewsSimpleBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check: a null root throws NullPointerException
        // with message rootView before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new NewsListHotNewsSimpleBinding((LinearLayout) rootView);
    }

    @NonNull
    public static NewsListHotNewsSimpleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListHotNewsSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attachToParent true then needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.news_list_hot_news_simple, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
