/*
 * Binds the float_lucky_inapp_small_layout tree, a LinearLayout root with one required ImageView
 * child. inflate delegates to bind, which casts the root, looks up small_icon and builds the
 * binding. It throws an exception naming small_icon when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class FloatLuckyInappSmallLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView smallIcon;

    /**
     * bind passes the root for both of the first two parameters, so container and getRoot return
     * the same LinearLayout.
     */
    private FloatLuckyInappSmallLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.container = linearLayout2;
        this.smallIcon = imageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FloatLuckyInappSmallLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FloatLuckyInappSmallLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.float_lucky_inapp_small_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static FloatLuckyInappSmallLayoutBinding bind(@NonNull View view) {
        // The root cast happens before the child lookup, so a root of another type throws
        // ClassCastException even when small_icon exists.
        LinearLayout linearLayout = (LinearLayout) view;
        ImageView imageView = (ImageView) view.findViewById(R.id.small_icon);
        if (imageView != null) {
            return new FloatLuckyInappSmallLayoutBinding((LinearLayout) view, linearLayout, imageView);
        }
        // With a single required child, the id is written directly here instead of being tracked
        // in a variable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.small_icon)));
    }
}
