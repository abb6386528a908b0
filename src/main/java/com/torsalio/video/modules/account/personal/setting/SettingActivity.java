/*
 * Hosts SettingFragment in the fl_base container of the base_activity layout, and returns fixed
 * page and route source strings from the BaseActivity overrides.
 */
package com.torsalio.video.modules.account.personal.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

import app.util2.FragmentUtil;

public class SettingActivity extends BaseActivity {


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fragment already attached to fl_base, as after recreation, is reused instead of
        // building a second one; in both cases it is passed to FragmentUtil.addFragment.
        SettingFragment fragment = (SettingFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (fragment == null) {
            fragment = new SettingFragment();
        }

        FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.fl_base);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_activity;
    }

    @Override
    public String getCurrentPageSource() {
        return "acc_setting_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "F4";
    }
}
