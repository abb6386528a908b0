/*
 * Check-enabled activity base that uses the white toolbar container layout. After the parent's
 * initViews, it installs the view with id toolbar as the support action bar if the layout has one,
 * and it turns the home button into back navigation.
 */
package com.torsalio.video.base.support;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.torsalio.video.R;

public abstract class BaseToolbarActivity extends BaseCheckActivity {
    private static final String TAG6 = "BaseToolbarActivity";

    public BaseToolbarActivity() {
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        if (toolbar != null) {
            this.setSupportActionBar(toolbar);
        }

    }

    @Override
    public void initViews() {
        super.initViews();
        this.setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        int itemId = item.getItemId();
        // The home (up) item acts as back; exceptions from onBackPressed are caught, and the item
        // is still reported handled by returning true.
        if (itemId != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        } else {
            try {
                this.onBackPressed();
            } catch (Exception e) {
                e.toString();
            }

            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_white_toolbar_activity_container;
    }
}
