/*
 * Gives typed access to the views of the account comment screen layout, either by inflating that
 * layout or by wrapping a root that is already inflated. Both inflate overloads end in bind, which
 * looks up the empty view, recycler, refresh layout and toolbar in that order. The toolbar view is
 * wrapped in its own nested binding. An instance only holds references into one view tree and
 * never changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.torsalio.video.base.view.emptyview.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements {@link ViewBinding} for layout account_my_comment_layout.
 * <p>
 * Items Widget List:
 * 1. {@link EmptyView} id: empty_view ---> emptyView
 * 1. {@link RecyclerView} id: recycler_view ---> recyclerView
 * 1. {@link SmartRefreshLayout} id: refresh_layout ---> refreshLayout
 * 1. {@link CommonToolBarWhiteBinding} id: toolbar ---> toolbar
 * <p>
 */
public final class AccountMyCommentBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given root to ConstraintLayout, so a root of any other
     * type throws ClassCastException before any lookup.
     */
    private final @NonNull ConstraintLayout rootView;

    public final @NonNull EmptyView emptyView;

    public final @NonNull RecyclerView recyclerView;

    public final @NonNull SmartRefreshLayout refreshLayout;

    /**
     * Holds the nested binding that CommonToolBarWhiteBinding.bind builds from the view with id
     * toolbar, not the raw toolbar view.
     */
    public final @NonNull CommonToolBarWhiteBinding toolbar;

    /**
     * Private, so instances come only from bind, which supplies every argument only after its null
     * check has passed.
     */
    private AccountMyCommentBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull EmptyView emptyView,
                                    @NonNull RecyclerView recyclerView,
                                    @NonNull SmartRefreshLayout refreshLayout,
                                    @NonNull CommonToolBarWhiteBinding toolbar) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public @NonNull
    ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull
    AccountMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container, and it is never
        // attached.
        return inflate(inflater, null, false);
    }

    public static @NonNull
    AccountMyCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                    boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for that
        // parent without adding the view; attaching is done below. When attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.account_my_comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull
    AccountMyCommentBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id set for the error message.
        int id;
        // id holds the last id tried, so a break leaves it naming the missing view. For example,
        // if recycler_view is absent, the empty view lookup has already passed and id equals
        // R.id.recycler_view when the block exits.
        missingId:
        {
            id = R.id.empty_view;
            EmptyView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind always receives a real view.
            CommonToolBarWhiteBinding binding_toolbar = CommonToolBarWhiteBinding.bind(toolbar);

            return new AccountMyCommentBinding((ConstraintLayout) rootView, emptyView, recyclerView,
                    refreshLayout, binding_toolbar);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which gives a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
