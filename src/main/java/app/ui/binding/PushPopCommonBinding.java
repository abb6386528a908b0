/*
 * Binds the common push pop-up layout, exposing its ConstraintLayout root, an app logo, a
 * background image, a settings image, a title text and a close image. The inflate overloads
 * inflate the layout and hand the root to bind. bind casts the root first, then finds the five
 * children in a fixed order. It throws a NullPointerException naming the first absent child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * Implements {@link ViewBinding} for layout push_pop_common.
 * <p>
 * Items Widget List:
 * 1. {@link ConstraintLayout} root view ---> layout
 * 1. {@link ImageView} id: pop_common_app_logo ---> appLogo
 * 1. {@link ImageView} id: pop_common_bg ---> background
 * 1. {@link ImageView} id: pop_common_setting ---> setting
 * 1. {@link TextView} id: pop_common_title ---> title
 * 1. {@link ImageView} id: pop_top_close ---> close
 * <p>
 */
public final class PushPopCommonBinding implements ViewBinding {
    private final @NonNull ConstraintLayout rootView;

    /**
     * The same object as rootView, taken by the cast at the start of bind.
     */
    public final @NonNull ConstraintLayout layout;

    public final @NonNull ImageView appLogo;

    public final @NonNull ImageView background;

    public final @NonNull ImageView setting;

    public final @NonNull TextView title;

    public final @NonNull ImageView close;

    /**
     * Private, so only bind creates instances, and it does so after all five lookups have returned
     * non-null views.
     */
    private PushPopCommonBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout layout,
                                 @NonNull ImageView appLogo,
                                 @NonNull ImageView background,
                                 @NonNull ImageView setting,
                                 @NonNull TextView title,
                                 @NonNull ImageView close) {
        this.rootView = rootView;
        this.layout = layout;
        this.appLogo = appLogo;
        this.background = background;
        this.setting = setting;
        this.title = title;
        this.close = close;
    }

    @Override
    public @NonNull ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull PushPopCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    public static @NonNull PushPopCommonBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params. When attachToParent is true, addView
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.push_pop_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull PushPopCommonBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        missingId:
        {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before the children are searched.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            // The lookup order is app logo, background, setting, title, close. For example, if
            // pop_common_setting and pop_top_close are both absent, only pop_common_setting is
            // reported, because the block exits on the first null.
            id = R.id.pop_common_app_logo;
            ImageView appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.pop_common_bg;
            ImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.pop_common_setting;
            ImageView setting = rootView.findViewById(id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.pop_common_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // This is the last check; passing it guarantees that every field handed to the
            // constructor is non-null.
            id = R.id.pop_top_close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            return new PushPopCommonBinding((ConstraintLayout) rootView, layout, appLogo, background,
                    setting, title, close);
        }
        // Resolves the id left by the failing lookup to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
