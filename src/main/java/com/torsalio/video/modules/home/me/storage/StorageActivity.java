/*
 * Shows the storage management screen: it puts a StorageFragment into the fl_fragment_entry
 * container and builds a StorageCleanPresenter around it. It then sets the title text and the back
 * arrow. The page and route source methods return fixed tags.
 */
package com.torsalio.video.modules.home.me.storage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.storage.clear.StorageCleanPresenter;
import app.storage.clear.StorageFragment;

import app.util2.FragmentUtil;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

/**
 * 存储管理页面
 */
public class StorageActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment already in the container, such as one restored after the activity was
        // recreated, is reused rather than replaced by a second one.
        StorageFragment fragment = (StorageFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment_entry);
        if(fragment == null) {
            fragment = new StorageFragment();
        }
        // The presenter is not stored in a field here; the fragment fills two constructor
        // parameters, and traceData comes from BaseActivity.
        new StorageCleanPresenter(this, traceData, fragment, fragment);
        FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fl_fragment_entry);

        // Both ids must be in the layout from getLayoutId; if tv_title is missing, findViewById
        // returns null and setText throws a NullPointerException.
        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.storage_manage));

        // The arrow calls onBackPressed, so it behaves the same as the system back key.
        ivBack.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_base_back;
    }

    @Override
    public String getCurrentPageSource() {
        return "storage_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "D7";
    }
}
