/*
 * Wraps the base_activity layout, a FrameLayout root with no required children, in a typed
 * binding. Both inflate overloads end in bind, which casts the view and builds the instance; bind
 * also accepts a view inflated elsewhere.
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

public final class BaseActivityBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    /**
     * bind passes one FrameLayout for both arguments, so container and getRoot return the same
     * object.
     */
    private BaseActivityBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2) {
        this.rootView = frameLayout;
        this.container = frameLayout2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static BaseActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.base_activity, viewGroup, false);
        // Inflation never attaches, so the view joins viewGroup only when z is true, and viewGroup
        // must then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static BaseActivityBinding bind(@NonNull View view) {
        // A null view throws with the message rootView, and a view that is not a FrameLayout fails
        // the cast with ClassCastException.
        if (view != null) {
            FrameLayout frameLayout = (FrameLayout) view;
            return new BaseActivityBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}
