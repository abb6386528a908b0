/*
 * Hosts a CommentFragment in fl_base. Once the base class's checks pass, it copies the launch
 * intent's extras into the fragment's arguments. Back navigation returns the loaded comments and
 * the current page to the caller. The static builders create the launch intents, using the same
 * extra keys that onCheckPassed reads.
 */
package com.torsalio.video.modules.reply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseCountrySwitchActivity;
import com.torsalio.video.modules.global.model.JumpWithUri;
import com.torsalio.video.modules.reply.bean.CommentFeedBean;

import app.comment.reply.CommentFragment;
import app.news.params.NewsExtra;
import app.news.params.NewsStatParams;
import app.util2.FragmentUtil;
import com.alibaba.fastjson.JSON;

import java.util.List;

public class CommentActivity extends BaseCountrySwitchActivity {

    public static final String TAG = "CommentActivity";
    private CommentFragment replyFragment;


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

        // Without an intent there is nothing to show, so the user is sent home instead.
        if (getIntent() != null) {

            String newsId = getIntent().getStringExtra("newsId");
            NewsStatParams params = getIntent().getParcelableExtra("stats_parameter");
            String authorId = getIntent().getStringExtra("authorId");
            boolean isShowInput = getIntent().getBooleanExtra("isShowInput", false);
            String commentJson = getIntent().getStringExtra("CommentContent");
            int pageNum = getIntent().getIntExtra("CommentPageNum", 0);
            int commentFrom = getIntent().getIntExtra("comment_type", 0);

            // When no stats parcel was sent, they are rebuilt from the NewsExtra extra, and
            // authorId from the intent then replaces the author field. They stay null if neither
            // extra exists.
            if (params == null) {
                NewsExtra newsExtra = NewsExtra.fromIntent(getIntent());
                if (newsExtra != null) {
                    params = newsExtra.toStatParams();
                    params.authorId = authorId;
                }
            }


            // A fragment restored by the manager is reused, and its existing bundle is updated
            // rather than replaced, so keys not written here survive.
            replyFragment = (CommentFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
            if (replyFragment == null) {
                replyFragment = new CommentFragment();
            }
            Bundle bundle = replyFragment.getArguments() != null ? replyFragment.getArguments() : new Bundle();
            bundle.putString("newsId", newsId);
            bundle.putParcelable("stats_parameter", params);
            bundle.putBoolean("isShowInput", isShowInput);
            bundle.putString("CommentContent", commentJson);
            bundle.putInt("CommentPageNum", pageNum);
            bundle.putInt("comment_type", commentFrom);
            replyFragment.setArguments(bundle);

            FragmentUtil.addFragment(getSupportFragmentManager(), replyFragment, R.id.fl_base);
        } else {
            JumpWithUri.jumpToHome(this);
        }
    }

    @Override
    public void onBackPressed() {
        // A result is set only when the fragment and its view model exist. The comment list goes
        // back as JSON under the same key the list builder uses to send it.
        if (replyFragment != null && replyFragment.getViewModel() != null) {
            Intent intent = new Intent();
            intent.putExtra("CommentContent", JSON.toJSONString(replyFragment.getViewModel().comments));
            intent.putExtra("CommentPageNum", replyFragment.getViewModel().page);
            setResult(RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public String getCurrentPageSource() {
        return "comment_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "B7";
    }


    /**
     * 打开评论界面
     * *
     *
     * @param activity
     * @param header
     * @param newsId
     * @param isShowInput
     * @return comment Activity
     */
    public static Intent newCommentIntent(Activity activity, NewsExtra header, String newsId,
                                          String authorId, boolean isShowInput, int commentFrom) {
        // Sends a NewsExtra but no stats parcel, so onCheckPassed builds the stats from the
        // NewsExtra and the authorId.
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("isShowInput", isShowInput);
        intent.putExtra("newsExtra", header);
        intent.putExtra("authorId", authorId);
        intent.putExtra("comment_type", commentFrom);
        return intent;
    }

    /**
     * 打开评论界面
     * *
     * @param activity
     * @param newsId
     * @param params
     * @param isShowInput
     * @param from
     * @return comment Activity
     */
    public static Intent newCommentIntentWithStats(Activity activity, String newsId, NewsStatParams params,
                                                   boolean isShowInput, int from) {
        Intent intent = new Intent(activity, CommentActivity.class);
        intent.putExtra("newsId", newsId);
        intent.putExtra("isShowInput", isShowInput);
        intent.putExtra("stats_parameter", params);
        intent.putExtra("comment_type", from);
        return intent;
    }

    /**
     * 打开评论界面
     * *
     * @param activity
     * @param newsId
     * @param params
     * @param isShowInput
     * @param commentFeedBeanList
     * @param from 打开方式
     * @return comment Activity
     */
    public static Intent newCommentIntentWithList(Activity activity, String newsId, NewsStatParams params,
                                                   boolean isShowInput, List<CommentFeedBean> commentFeedBeanList, int pageNum, int from) {
        // Adds the already-loaded list as JSON and the page number to the stats intent, so the
        // fragment can start from them.
        Intent intent = newCommentIntentWithStats(activity, newsId, params, isShowInput, from);
        intent.putExtra("CommentContent", JSON.toJSONString(commentFeedBeanList));
        intent.putExtra("CommentPageNum", pageNum);
        return intent;
    }
}
