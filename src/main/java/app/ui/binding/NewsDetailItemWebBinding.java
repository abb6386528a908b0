/*
 * Wraps the web item layout of the news detail screen, whose root is a FrameLayout with no
 * required children. The inflate overloads inflate the layout and delegate to bind. bind needs no
 * id lookups, so it has no missing-view path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class NewsDetailItemWebBinding implements ViewBinding {
    private final @NonNull
    FrameLayout rootView;

    /**
     * The same object as rootView, exposed publicly because the root field is private.
     */
    public final @NonNull
    FrameLayout layout;

    private NewsDetailItemWebBinding(@NonNull FrameLayout rootView,
                                     @NonNull FrameLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @Override
    public @NonNull
    FrameLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    NewsDetailItemWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent or attachment.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    NewsDetailItemWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                     boolean attachToParent) {
        // The parent supplies layout params only; addView below needs a non-null parent when
        // attaching is requested.
        View root = inflater.inflate(R.layout.news_detail_item_web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    NewsDetailItemWebBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check makes a null root fail with
        // a message that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type than FrameLayout throws ClassCastException here.
        FrameLayout layout = (FrameLayout) rootView;
        return new NewsDetailItemWebBinding((FrameLayout) rootView, layout);
    }
}
