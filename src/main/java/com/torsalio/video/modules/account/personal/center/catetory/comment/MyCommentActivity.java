/*
 * Supplies BaseActivity with this screen's layout, page source and route source, and on creation
 * places the comment fragment in the fl_base container.
 */
package com.torsalio.video.modules.account.personal.center.catetory.comment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

import app.account.AccountKeys;
import app.util2.FragmentUtil;

/**
 * 我的评论: hosts MyCommentFragment in fl_base as the logged-in user's own (personal) comment list.
 */
public class MyCommentActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment already in fl_base is reused as it is. Only a newly made one gets the
        // center-type argument, so a reused fragment keeps whatever arguments it already had.
        MyCommentFragment fragment = (MyCommentFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (fragment == null) {
            fragment = new MyCommentFragment();
            Bundle args = new Bundle();
            args.putString(AccountKeys.centerTypeKey, AccountKeys.personalCenterType);
            fragment.setArguments(args);
        }
        // Runs for both the reused and the new fragment.
        FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fl_base);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    public String getCurrentPageSource() {
        return "account_my_comment_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "K5";
    }
}
