/*
 * Binds the comment_bottom_layout tree, whose root is a LinearLayout, to eleven typed child
 * fields. Both inflate overloads delegate to bind. bind looks up each required child by id in a
 * fixed order and casts the root and calls the private constructor only when every lookup returns
 * a view. A missing child ends the chain with an exception naming that id, so a returned instance
 * has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

public final class CommentBottomLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView collectIcon;

    @NonNull
    public final FrameLayout flNewsDetailBottomLikenum;

    @NonNull
    public final ImageView ivComment;

    @NonNull
    public final ImageView ivCommentTip;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView leaderUpAnim;

    @NonNull
    public final ImageView leaderUpIv;

    @NonNull
    public final FrameLayout leaderUpLl;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final TextView tvComment;

    @NonNull
    public final TextView tvCommentNum;

    /**
     * Arguments arrive in the order bind looks them up, which matches field declaration order.
     * Several share a type, so swapping parameters here without changing the call in bind would
     * still compile and would mix up views, for example ivComment and ivCommentTip.
     */
    private CommentBottomLayoutBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull FrameLayout frameLayout2, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.collectIcon = imageView;
        this.flNewsDetailBottomLikenum = frameLayout;
        this.ivComment = imageView2;
        this.ivCommentTip = imageView3;
        this.ivShare = imageView4;
        this.leaderUpAnim = imageView5;
        this.leaderUpIv = imageView6;
        this.leaderUpLl = frameLayout2;
        this.llComment = linearLayout2;
        this.tvComment = textView;
        this.tvCommentNum = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommentBottomLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and false, the root is inflated with no parent, so any layout
        // attributes on the root element that depend on a parent are not applied.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static CommentBottomLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.comment_bottom_layout, viewGroup, false);
        // Inflation never attaches, so the parent only supplies layout parameters. When z is true
        // the view is added here, and viewGroup must then be non-null.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static CommentBottomLayoutBinding bind(@NonNull View view) {
        // i always holds the id being looked up, so when a lookup returns null the exception below
        // reports that id. For example, if collect_icon and fl_news_detail_bottom_likenum are
        // found but iv_comment is not, i equals R.id.iv_comment when the chain exits.
        int i = R.id.collect_icon;
        ImageView imageView = (ImageView) view.findViewById(R.id.collect_icon);
        if (imageView != null) {
            i = R.id.fl_news_detail_bottom_likenum;
            FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.fl_news_detail_bottom_likenum);
            if (frameLayout != null) {
                i = R.id.iv_comment;
                ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_comment);
                if (imageView2 != null) {
                    i = R.id.iv_comment_tip;
                    ImageView imageView3 = (ImageView) view.findViewById(R.id.iv_comment_tip);
                    if (imageView3 != null) {
                        i = R.id.iv_share;
                        ImageView imageView4 = (ImageView) view.findViewById(R.id.iv_share);
                        if (imageView4 != null) {
                            i = R.id.leader_up_anim;
                            ImageView imageView5 = (ImageView) view.findViewById(R.id.leader_up_anim);
                            if (imageView5 != null) {
                                i = R.id.leader_up_iv;
                                ImageView imageView6 = (ImageView) view.findViewById(R.id.leader_up_iv);
                                if (imageView6 != null) {
                                    i = R.id.leader_up_ll;
                                    FrameLayout frameLayout2 = (FrameLayout) view.findViewById(R.id.leader_up_ll);
                                    if (frameLayout2 != null) {
                                        // llComment is filled from the view with id
                                        // ll_detail_bottom_comment, not from an id that matches
                                        // its field name.
                                        i = R.id.ll_detail_bottom_comment;
                                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_detail_bottom_comment);
                                        if (linearLayout != null) {
                                            i = R.id.tv_comment;
                                            TextView textView = (TextView) view.findViewById(R.id.tv_comment);
                                            if (textView != null) {
                                                i = R.id.tv_comment_num;
                                                TextView textView2 = (TextView) view.findViewById(R.id.tv_comment_num);
                                                if (textView2 != null) {
                                                    // The root is cast only after all eleven children
                                                    // are found, so a root that is not a LinearLayout
                                                    // throws ClassCastException rather than the
                                                    // missing-view exception.
                                                    return new CommentBottomLayoutBinding((LinearLayout) view, imageView, frameLayout, imageView2, imageView3, imageView4, imageView5, imageView6, frameLayout2, linearLayout, textView, textView2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null; getResourceName turns the numeric id
        // in i into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
