package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * The type News list hot news binding.
 */
public final class NewsListHotNewsBinding implements ViewBinding {
    /**
     * Root of the layout. bind requires the inflated root element to be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The Hot news bottom.
     */
    @NonNull
    public final LinearLayout hotNewsBottom;
    /**
     * The Hot news bottom narrow.
     */
    @NonNull
    public final TextView hotNewsBottomNarrow;
    /**
     * The Hot news bottom see more.
     */
    @NonNull
    public final TextView hotNewsBottomSeeMore;
    /**
     * The Hot news hot area.
     */
    @NonNull
    public final LinearLayout hotNewsHotArea;

    private NewsListHotNewsBinding(@NonNull RelativeLayout rootView,
                                   @NonNull LinearLayout hotNewsBottom,
                                   @NonNull TextView hotNewsBottomNarrow,
                                   @NonNull TextView hotNewsBottomSeeMore,
                                   @NonNull LinearLayout hotNewsHotArea) {
        this.rootView = rootView;
        this.hotNewsBottom = hotNewsBottom;
        this.hotNewsBottomNarrow = hotNewsBottomNarrow;
        this.hotNewsBottomSeeMore = hotNewsBottomSeeMore;
        this.hotNewsHotArea = hotNewsHotArea;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate news list hot news binding.
     *
     * @param inflater the inflater
     * @return the news list hot news binding
     */
    @NonNull
    public static NewsListHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate news list hot news binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the news list hot news binding
     */
    @NonNull
    public static NewsListHotNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is this layout's root, not parent. When
        // parent is given, it only supplies layout parameters.
        View root = inflater.inflate(R.layout.news_list_hot_news, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind news list hot news binding.
     *
     * @param rootView the root view
     * @return the news list hot news binding
     */
    @NonNull
    public static NewsListHotNewsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out to the throw below, with id still set to the missing view's ID.
        // The four views are checked in the order listed, so only the first missing one is
        // reported.
        missingId: {
            id = R.id.hot_news_bottom;
            LinearLayout hotNewsBottom = rootView.findViewById(id);
            if (hotNewsBottom == null) {
                break missingId;
            }

            id = R.id.hot_news_bottom_narrow;
            TextView hotNewsBottomNarrow = rootView.findViewById(id);
            if (hotNewsBottomNarrow == null) {
                break missingId;
            }

            id = R.id.hot_news_bottom_see_more;
            TextView hotNewsBottomSeeMore = rootView.findViewById(id);
            if (hotNewsBottomSeeMore == null) {
                break missingId;
            }

            id = R.id.hot_news_hot_area;
            LinearLayout hotNewsHotArea = rootView.findViewById(id);
            if (hotNewsHotArea == null) {
                break missingId;
            }

            // The cast assumes rootView itself, not a descendant, is the RelativeLayout.
            return new NewsListHotNewsBinding((RelativeLayout) rootView, hotNewsBottom,
                    hotNewsBottomNarrow, hotNewsBottomSeeMore, hotNewsHotArea);
        }
        // The resource name of the first missing ID goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
