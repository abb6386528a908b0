/*
 * Hosts the followed-authors list by placing a MyFollowFragment into the fl_base container of the
 * shared base layout, and reports back to its caller through an activity result. The followChanged
 * flag picks which of the two result codes is set when the user leaves, whether by the back key or
 * the toolbar home button, since both paths go through onBackPressed.
 */
package com.torsalio.video.modules.follow.myfollow;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.follow.myfollow.MyFollowFragment;
import app.util2.FragmentUtil;

import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;

/**
 * <p>我关注的 页面
 */
public class MyFollowActivity extends BaseActivity {

    private static final String TAG = "MyFollowActivity";

    /**
     * 关注了作者
     */
    public static final int RESULT_FOLLOW_CHANGED = 100001;
    /**
     * 没有作者状态改变
     */
    public static final int RESULT_FOLLOW_UNCHANGED = 100002;

    /**
     * Starts false and changes only through setFollowChanged; it is read only in onBackPressed to
     * choose between RESULT_FOLLOW_CHANGED and RESULT_FOLLOW_UNCHANGED.
     */
    private boolean followChanged = false;

    private boolean isFollowChanged() {
        return followChanged;
    }

    private void setFollowChanged(boolean followChanged) {
        this.followChanged = followChanged;
    }

    /**
     * On Lollipop and later it clears the translucent flag, lets content lay out under the status
     * bar and paints the bar transparent. Older versions fall back to the translucent-status
     * window flag.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTransparent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);// 清除半透明状态栏标志
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);// 需要设置这个 flag 才能调用 setStatusBarColor
            window.setStatusBarColor(Color.TRANSPARENT);// 设置状态栏颜色，5.0以上有效
        } else {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onBackPressed() {
        // setResult has to run before super.onBackPressed finishes the activity, or the caller
        // would not receive either of the two codes.
        setResult(isFollowChanged() ? RESULT_FOLLOW_CHANGED : RESULT_FOLLOW_UNCHANGED);
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance already attached to fl_base, for example one restored by the fragment
        // manager, is reused; a new fragment is created only when none is found.
        MyFollowFragment followFragment = (MyFollowFragment) getSupportFragmentManager().findFragmentById(R.id.fl_base);
        if (followFragment == null) {
            followFragment = new MyFollowFragment();
        }
        FragmentUtil.addFragment(getSupportFragmentManager(), followFragment, R.id.fl_base);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow goes through onBackPressed so the same result code is set. Any
        // exception from it is swallowed, and the event is still reported as handled.
        if (item.getItemId() == android.R.id.home) {
            try {
                onBackPressed();
            } catch (Exception ignore) {
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        // This layout has to provide the fl_base container that onCreate fills.
        return R.layout.base_activity;
    }

    @Override
    public String getCurrentPageSource() {
        return "myfollow_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "C1";
    }
}
