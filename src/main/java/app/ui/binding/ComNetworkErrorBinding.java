/*
 * Binds the com_network_error layout, whose root is a LinearLayout holding an image and two text
 * views. bind looks up the image and the two texts by id and throws a NullPointerException naming
 * the first id it cannot find. The root is exposed twice, through getRoot and through the
 * container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * {@link ViewBinding} class for {@link R.layout#com_network_error}
 */
public final class ComNetworkErrorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNetError;

    /**
     * Same object as rootView: bind stores the root itself here rather than looking up a child.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTip;

    private ComNetworkErrorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivNetError, @NonNull LinearLayout container,
            @NonNull TextView tvRefresh, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivNetError = ivNetError;
        this.container = container;
        this.tvRefresh = tvRefresh;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ComNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is attached by hand after inflating so it stays the returned view;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.com_network_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComNetworkErrorBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with the missing view's id in {@code id}.
        int id;
        missingId: {
            id = R.id.iv_net_error;
            ImageView ivNetError = rootView.findViewById(id);
            if (ivNetError == null) {
                break missingId;
            }

            // No lookup and no null check here; the root serves as the container, so this step can
            // fail only through the cast, when the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.tv_refresh;
            TextView tvRefresh = rootView.findViewById(id);
            if (tvRefresh == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is passed both as rootView and as container, so those two fields refer to
            // the same view.
            return new ComNetworkErrorBinding((LinearLayout) rootView, ivNetError, container, tvRefresh, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
