/*
 * Builds deep-link intents for the comment-reply screen and, in onCheckPassed, turns such an
 * intent into arguments for a CommentReplyFragment placed in R.id.fl_base. The createIntent
 * overloads fill in defaults (commentType 0, input shown) and then call the seven-argument form.
 * That form puts newsId and commentId into the link's query and sends the other values as extras.
 * onCheckPassed reads both sources back into a single Bundle, so the extra keys used here and
 * there must match.
 */
package com.torsalio.video.modules.reply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseLoginActivity;
import com.torsalio.video.modules.global.model.JumpWithUri;
import com.velvirio.kernel.model.BaseCommentInfo;

import app.comment.reply.CommentReplyFragment;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.route.DeepLinkIntents;
import app.util2.FragmentUtil;
import app.util2.ValidationUtil;
import com.alibaba.fastjson.JSON;

import java.util.Iterator;
import java.util.Set;

public class CommentReplyActivity extends BaseLoginActivity {

    public static Intent createIntent(NewsStatParams newsStatParams, String newsId, String commentId, boolean commentNewsFlag, BaseCommentInfo commentInfo) {
        // Delegates with comment type 0; the next overload adds isShowInput = true.
        return createIntent(newsStatParams, newsId, commentId, commentNewsFlag, commentInfo, 0);
    }

    public static Intent createIntent(NewsStatParams newsStatParams, String newsId, String commentId, boolean commentNewsFlag, BaseCommentInfo commentInfo, int commentType) {
        return createIntent(newsStatParams, newsId, commentId, commentNewsFlag, commentInfo, commentType, true);
    }

    /**
     * Carries the given comment type, and shows the reply input.
     */
    public static Intent newIntentWithType(NewsStatParams newsStatParams, String newsId, String commentId, boolean commentNewsFlag, BaseCommentInfo commentInfo, int commentType) {
        // Produces exactly the same intent as the six-argument createIntent.
        return createIntent(newsStatParams, newsId, commentId, commentNewsFlag, commentInfo, commentType, true);
    }

    public static Intent createIntent(NewsStatParams newsStatParams, String newsId, String commentId, boolean commentNewsFlag, BaseCommentInfo commentInfo, int commentType, boolean isShowInput) {
        // The two ids travel as URI query parameters, not extras, so onCheckPassed later copies
        // them into the fragment bundle together with any other query parameter the link carries.
        Intent intent = DeepLinkIntents.newViewIntent(DeepLinkIntents.newVideoBuilder().path("commentReply").appendQueryParameter("newsId", newsId).appendQueryParameter("commentId", commentId).build());
        intent.putExtra("commentNewsFlag", commentNewsFlag);
        intent.putExtra("comment_type", commentType);
        intent.putExtra("isShowInput", isShowInput);
        if (commentInfo != null) {
            // The comment is sent as a fastjson string, not a Parcelable, and reaches the fragment
            // unchanged under the same "comment" key.
            intent.putExtra("comment", JSON.toJSONString(commentInfo));
        }
        if (newsStatParams != null) {
            intent.putExtra("stats_parameter", newsStatParams);
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void onCheckPassed() {
        // Without a data URI there are no ids to reply to, so the user is sent home instead.
        if (getIntent() == null || getIntent().getData() == null) {
            JumpWithUri.jumpToHome(this);
            return;
        }
        Uri data = getIntent().getData();
        NewsStatParams newsStatParams = getIntent().getParcelableExtra("stats_parameter");
        // These defaults match what createIntent writes by default (flag true, type 0, input
        // shown), so a link opened from elsewhere without extras behaves like a default
        // createIntent.
        boolean commentNewsFlag = getIntent().getBooleanExtra("commentNewsFlag", true);
        String comment = getIntent().getStringExtra("comment");
        int comment_type = getIntent().getIntExtra("comment_type", 0);
        boolean isShowInput = getIntent().getBooleanExtra("isShowInput", true);
        // Stats are taken from NewsExtra only when no stats_parameter extra was sent; if both are
        // missing, null is stored in the bundle.
        if (newsStatParams == null) {
            NewsExtra ex = NewsExtra.fromIntent(getIntent());
            if (ex != null) {
                newsStatParams = ex.toStatParams();
            }
        }

        // A fragment already in the container is reused, and its existing arguments are extended
        // rather than replaced.
        CommentReplyFragment fragment = (CommentReplyFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (fragment == null) {
            fragment = new CommentReplyFragment();
        }
        Bundle bundle = (fragment.getArguments() != null ? fragment.getArguments() : new Bundle());
        Set<String> parameterNames = data.getQueryParameterNames();
        if (ValidationUtil.isCollectionNotEmpty(parameterNames)) {
            Iterator<String> iterator = parameterNames.iterator();
            while (iterator.hasNext()) {
                String parameterName = iterator.next();
                // Every query parameter is copied as a string under its own name; for a repeated
                // name, getQueryParameter gives the first value.
                bundle.putString(parameterName, data.getQueryParameter(parameterName));
            }
        }
        // Extras are written after the query parameters, so a query parameter with the same key
        // (for example comment_type) is overwritten here.
        bundle.putParcelable("stats_parameter", newsStatParams);
        bundle.putBoolean("commentNewsFlag", commentNewsFlag);
        bundle.putInt("comment_type", comment_type);
        bundle.putBoolean("isShowInput", isShowInput);
        // When no comment extra is present, a reused bundle keeps whatever "comment" value it
        // already held.
        if(comment != null){
            bundle.putString("comment",comment);
        }
        fragment.setArguments(bundle);

        FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fl_base);
    }

    @Override
    public String getCurrentPageSource() {
        return "com_list_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "D8";
    }
}
