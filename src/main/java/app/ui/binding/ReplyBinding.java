/*
 * Binds the reply_tmp layout, rooted at a RelativeLayout, to six typed children, including a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. It constructs the binding only when all six are present and
 * otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ReplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * llReplyBottom is typed as a FrameLayout, so bind casts the ll_reply_bottom view to
     * FrameLayout; a view of another layout type under that id throws ClassCastException.
     */
    @NonNull
    public final FrameLayout llReplyBottom;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlTitleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters follow field declaration order after the root. Only the root and rlTitleBar share
     * a type, so they are the one pair a swapped argument could mix up without a compile error.
     */
    private ReplyBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView2, @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.ivBack = imageView;
        this.llReplyBottom = frameLayout;
        this.recyclerView = recyclerView2;
        this.refreshLayout = smartRefreshLayout;
        this.rlTitleBar = relativeLayout2;
        this.tvTitle = textView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ReplyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ReplyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.reply_tmp, viewGroup, false);
        // The view is inflated detached and attached only when z is true, which requires a
        // non-null viewGroup.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ReplyBinding bind(@NonNull View view) {
        // i tracks each lookup in turn. If iv_back, ll_reply_bottom and recycler_view exist but
        // refresh_layout is missing, the exception names refresh_layout.
        int i = R.id.iv_back;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
        if (imageView != null) {
            i = R.id.ll_reply_bottom;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.ll_reply_bottom);
            if (frameLayout != null) {
                i = R.id.recycler_view;
                RecyclerView recyclerView2 = (RecyclerView) view.findViewById(R.id.recycler_view);
                if (recyclerView2 != null) {
                    i = R.id.refresh_layout;
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                    if (smartRefreshLayout != null) {
                        i = R.id.rl_title_bar;
                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_title_bar);
                        if (relativeLayout != null) {
                            i = R.id.tv_title;
                            TextView textView = (TextView) view.findViewById(R.id.tv_title);
                            if (textView != null) {
                                // The root cast to RelativeLayout happens last, after all six
                                // children have been found.
                                return new ReplyBinding((RelativeLayout) view, imageView, frameLayout, recyclerView2, smartRefreshLayout, relativeLayout, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
