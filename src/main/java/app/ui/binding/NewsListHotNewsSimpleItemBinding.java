/*
 * Binds news_list_hot_news_simple_item, a LinearLayout root holding a single headline TextView.
 * bind looks up that one id, throws a NullPointerException with its resource name if it is
 * missing, and otherwise casts the root and builds the binding. The inflate overloads inflate the
 * layout and then call bind.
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
 * {@link ViewBinding} class for {@link R.layout#news_list_hot_news_simple_item}
 */
public final class NewsListHotNewsSimpleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child this binding exposes; bind requires it and fails if it is absent.
     */
    @NonNull
    public final TextView hotNewsItemNewsTitle;

    private NewsListHotNewsSimpleItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView hotNewsItemNewsTitle) {
        this.rootView = rootView;
        this.hotNewsItemNewsTitle = hotNewsItemNewsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsListHotNewsSimpleItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsListHotNewsSimpleItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach set to false keeps the root as the return value; adding it by hand afterwards
        // throws with a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.news_list_hot_news_simple_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsListHotNewsSimpleItemBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        missingId: {
            // With a single lookup, a failure can only ever name this id.
            id = R.id.hot_news_item_news_title;
            TextView hotNewsItemNewsTitle = rootView.findViewById(id);
            if (hotNewsItemNewsTitle == null) {
                break missingId;
            }

            // The root is cast only after the title is found, so a wrong root type shows up as
            // ClassCastException here rather than as a missing-view error.
            return new NewsListHotNewsSimpleItemBinding((LinearLayout) rootView, hotNewsItemNewsTitle);
        }
        // E.g. com.torsalio.video:id/hot_news_item_news_title when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
