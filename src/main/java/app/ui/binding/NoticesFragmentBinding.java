/*
 * Binds notices_fragment, a LinearLayout root with a title bar, back image, title text, a
 * RecyclerView and a SmartRefreshLayout. inflate turns the layout into views and passes the root
 * to bind. bind resolves the five children by id in field order and returns a binding only when
 * every one exists. The fields are final and set once in the private constructor, so callers
 * obtain them only through bind or inflate.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class NoticesFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleText;

    private NoticesFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton, @NonNull LinearLayout titleBar, @NonNull RecyclerView recyclerView,
                                   @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static NoticesFragmentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the error.
        int id;
        // The first id that finds nothing ends the search, so only that id reaches the message;
        // for example, a missing iv_back is reported even if tv_title is missing too.
        missingId: {
            id = R.id.iv_back;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.ll_title_bar;
            LinearLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // refreshLayout is typed as the SmartRefreshLayout library class, so the view under
            // refresh_layout must be that class or a subclass.
            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new NoticesFragmentBinding((LinearLayout) rootView, backButton, titleBar,
                    recyclerView, refreshLayout, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static NoticesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticesFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent passed and attach false, the inflater builds layout params for parent;
        // attachToParent true then adds the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.notices_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
