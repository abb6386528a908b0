/*
 * Wraps the inflated comment-content layout and exposes its sixteen child views as final fields,
 * so callers look each one up only once. Callers get an instance from inflate, which inflates
 * R.layout.news_detail_item_comments_content and passes the root to bind. They can also call bind
 * directly on a view tree they already hold. bind looks up every child by id in a fixed order and
 * builds the object only when all of them are found. The first missing id aborts with a
 * NullPointerException naming that id, and the object holds no state beyond these view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torsalio.video.R;

/**
 * The type News detail comments content binding.
 */
public final class NewsDetailCommentsContentBinding implements ViewBinding {
    /**
     * Root of the bound tree, stored only after every child lookup has succeeded; getRoot returns
     * this same instance.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Found under R.id.comment_reply_top; it is the first lookup in bind, so its absence is
     * reported before any other missing view.
     */
    @NonNull
    public final TextView commentReplyTop;
    /**
     * The Comment status tv.
     */
    @NonNull
    public final TextView commentStatusTv;
    /**
     * The Delete.
     */
    @NonNull
    public final TextView delete;
    /**
     * The Leader action.
     */
    @NonNull
    public final TextView leaderAction;
    /**
     * The Leader content.
     */
    @NonNull
    public final TextView leaderContent;
    /**
     * The Leader icon.
     */
    @NonNull
    public final ImageView leaderIcon;
    /**
     * The Leader name.
     */
    @NonNull
    public final TextView leaderName;
    /**
     * The Leader time country.
     */
    @NonNull
    public final TextView leaderTimeCountry;
    /**
     * The Leader up anim.
     */
    @NonNull
    public final ImageView leaderUpAnim;
    /**
     * The Leader up iv.
     */
    @NonNull
    public final ImageView leaderUpIv;
    /**
     * The Leader up ll.
     */
    @NonNull
    public final FrameLayout leaderUpLl;
    /**
     * The Leader up tv.
     */
    @NonNull
    public final TextView leaderUpTv;
    /**
     * The Member ll.
     */
    @NonNull
    public final ConstraintLayout memberLl;
    /**
     * The Member view more.
     */
    @NonNull
    public final TextView memberViewMore;
    /**
     * The More img.
     */
    @NonNull
    public final ImageView moreImg;
    /**
     * The Report img.
     */
    @NonNull
    public final ImageView reportImg;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null; the constructor only stores the references.
     */
    private NewsDetailCommentsContentBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull TextView commentReplyTop, @NonNull TextView commentStatusTv,
                                             @NonNull TextView delete, @NonNull TextView leaderAction,
                                             @NonNull TextView leaderContent, @NonNull ImageView leaderIcon,
                                             @NonNull TextView leaderName, @NonNull TextView leaderTimeCountry,
                                             @NonNull ImageView leaderUpAnim, @NonNull ImageView leaderUpIv,
                                             @NonNull FrameLayout leaderUpLl, @NonNull TextView leaderUpTv,
                                             @NonNull ConstraintLayout memberLl, @NonNull TextView memberViewMore,
                                             @NonNull ImageView moreImg, @NonNull ImageView reportImg) {
        this.rootView = rootView;
        this.commentReplyTop = commentReplyTop;
        this.commentStatusTv = commentStatusTv;
        this.delete = delete;
        this.leaderAction = leaderAction;
        this.leaderContent = leaderContent;
        this.leaderIcon = leaderIcon;
        this.leaderName = leaderName;
        this.leaderTimeCountry = leaderTimeCountry;
        this.leaderUpAnim = leaderUpAnim;
        this.leaderUpIv = leaderUpIv;
        this.leaderUpLl = leaderUpLl;
        this.leaderUpTv = leaderUpTv;
        this.memberLl = memberLl;
        this.memberViewMore = memberViewMore;
        this.moreImg = moreImg;
        this.reportImg = reportImg;
    }

    /**
     * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers
     * can use layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate news detail comments content binding.
     *
     * @param inflater the inflater
     * @return the news detail comments content binding
     */
    @NonNull
    public static NewsDetailCommentsContentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-derived layout params and is not attached;
        // attachToParent is false, so the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate news detail comments content binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the news detail comments content binding
     */
    @NonNull
    public static NewsDetailCommentsContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed false even when attaching, because with true inflate would return
        // the parent instead of the inflated root, and bind would then search and cast the wrong
        // view. Passing parent still lets the inflater build layout params from it.
        View root = inflater.inflate(R.layout.news_detail_item_comments_content, parent, false);
        // Attaching happens by hand after inflation; when attachToParent is true, parent must be
        // non-null because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind news detail comments content binding.
     *
     * @param rootView the root view
     * @return the news detail comments content binding
     */
    @NonNull
    public static NewsDetailCommentsContentBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup; after a break it identifies the first view found
        // missing, which the error message then reports.
        int id;
        // Labeled block: each failed lookup breaks out to the throw below and skips the return, so
        // all failures share one exit without nested ifs.
        missingId: {
            id = R.id.comment_reply_top;
            TextView commentReplyTop = rootView.findViewById(id);
            if (commentReplyTop == null) {
                break missingId;
            }

            id = R.id.comment_status_tv;
            TextView commentStatusTv = rootView.findViewById(id);
            if (commentStatusTv == null) {
                break missingId;
            }

            id = R.id.delete;
            TextView delete = rootView.findViewById(id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.leader_action;
            TextView leaderAction = rootView.findViewById(id);
            if (leaderAction == null) {
                break missingId;
            }

            id = R.id.leader_content;
            TextView leaderContent = rootView.findViewById(id);
            if (leaderContent == null) {
                break missingId;
            }

            id = R.id.leader_icon;
            ImageView leaderIcon = rootView.findViewById(id);
            if (leaderIcon == null) {
                break missingId;
            }

            id = R.id.leader_name;
            TextView leaderName = rootView.findViewById(id);
            if (leaderName == null) {
                break missingId;
            }

            id = R.id.leader_time_country;
            TextView leaderTimeCountry = rootView.findViewById(id);
            if (leaderTimeCountry == null) {
                break missingId;
            }

            id = R.id.leader_up_anim;
            ImageView leaderUpAnim = rootView.findViewById(id);
            if (leaderUpAnim == null) {
                break missingId;
            }

            id = R.id.leader_up_iv;
            ImageView leaderUpIv = rootView.findViewById(id);
            if (leaderUpIv == null) {
                break missingId;
            }

            id = R.id.leader_up_ll;
            FrameLayout leaderUpLl = rootView.findViewById(id);
            if (leaderUpLl == null) {
                break missingId;
            }

            id = R.id.leader_up_tv;
            TextView leaderUpTv = rootView.findViewById(id);
            if (leaderUpTv == null) {
                break missingId;
            }

            id = R.id.member_ll;
            ConstraintLayout memberLl = rootView.findViewById(id);
            if (memberLl == null) {
                break missingId;
            }

            id = R.id.member_view_more;
            TextView memberViewMore = rootView.findViewById(id);
            if (memberViewMore == null) {
                break missingId;
            }

            id = R.id.more_img;
            ImageView moreImg = rootView.findViewById(id);
            if (moreImg == null) {
                break missingId;
            }

            id = R.id.report_img;
            ImageView reportImg = rootView.findViewById(id);
            if (reportImg == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other root
            // type throws ClassCastException here, and only after every child lookup has passed.
            return new NewsDetailCommentsContentBinding((ConstraintLayout) rootView, commentReplyTop,
                    commentStatusTv, delete, leaderAction, leaderContent, leaderIcon, leaderName,
                    leaderTimeCountry, leaderUpAnim, leaderUpIv, leaderUpLl, leaderUpTv, memberLl,
                    memberViewMore, moreImg, reportImg);
        }
        // Example: if the layout lacked leader_name, the lookups from comment_reply_top through
        // leader_icon succeed, id becomes R.id.leader_name, the null check breaks, and the message
        // ends with that id's full resource name, of the form package:id/leader_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
