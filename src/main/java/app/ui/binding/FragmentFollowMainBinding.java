/*
 * Binds the fragment_follow_main tree, a FrameLayout root holding a FrameLayout and a
 * ShimmerLayout, to typed fields. Both inflate overloads end in bind. bind looks up
 * follow_main_container and then follow_main_sl, and builds the binding only if both exist;
 * otherwise it throws naming the missing id.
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
import com.torsalio.video.base.widget.ShimmerLayout;

public final class FragmentFollowMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout followMainContainer;

    @NonNull
    public final ShimmerLayout followMainSl;

    private FragmentFollowMainBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull ShimmerLayout shimmerLayout) {
        this.rootView = frameLayout;
        this.followMainContainer = frameLayout2;
        this.followMainSl = shimmerLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFollowMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentFollowMainBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_follow_main, viewGroup, false);
        // Inflation stays detached. The view joins viewGroup only when z is true, and viewGroup
        // must then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FragmentFollowMainBinding bind(@NonNull View view) {
        // i tracks the current lookup. If follow_main_container exists but follow_main_sl does
        // not, i is R.id.follow_main_sl and the exception names that id.
        int i = R.id.follow_main_container;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.follow_main_container);
        if (frameLayout != null) {
            i = R.id.follow_main_sl;
            ShimmerLayout shimmerLayout = (ShimmerLayout) view.findViewById(R.id.follow_main_sl);
            if (shimmerLayout != null) {
                // The root is cast to FrameLayout only after both children are found.
                return new FragmentFollowMainBinding((FrameLayout) view, frameLayout, shimmerLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
