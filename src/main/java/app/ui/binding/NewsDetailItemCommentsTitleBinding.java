/*
 * Binds news_detail_item_comments_title, a LinearLayout root holding one comment title TextView.
 * bind uses the root itself as the container field, then looks up the title by id and throws a
 * NullPointerException naming tv_comment_title if it is absent. Both inflate overloads inflate the
 * layout and delegate to bind.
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
 * {@link ViewBinding} class for {@link R.layout#news_detail_item_comments_title}
 */
public final class NewsDetailItemCommentsTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same view as rootView, assigned from the root in bind rather than found by id.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvCommentTitle;

    private NewsDetailItemCommentsTitleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container,
            @NonNull TextView tvCommentTitle) {
        this.rootView = rootView;
        this.container = container;
        this.tvCommentTitle = tvCommentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsDetailItemCommentsTitleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsDetailItemCommentsTitleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating detached and then calling addView keeps the root as the returned view; a null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.news_detail_item_comments_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsDetailItemCommentsTitleBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        missingId: {
            // The cast comes before the lookup, so a root that is not a LinearLayout fails with
            // ClassCastException even when the title view exists.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tv_comment_title;
            TextView tvCommentTitle = rootView.findViewById(id);
            if (tvCommentTitle == null) {
                break missingId;
            }

            // Root and container are passed as the same object.
            return new NewsDetailItemCommentsTitleBinding((LinearLayout) rootView, container, tvCommentTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
