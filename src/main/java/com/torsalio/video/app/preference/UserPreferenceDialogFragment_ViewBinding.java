/*
 * Binds the dialog's views and its start button for ButterKnife. The constructor runs from
 * ButterKnife.bind in onCreateView and fills each bound field from the inflated view. It also
 * routes clicks on btn_start to the fragment. unbind, called from onDestroyView, clears those
 * fields and the click listener so the fragment does not keep views alive. A second unbind throws.
 */
package com.torsalio.video.app.preference;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torsalio.video.R;

public class UserPreferenceDialogFragment_ViewBinding implements Unbinder {
    private UserPreferenceDialogFragment target;
    private View btnStartView;

    @UiThread
    public UserPreferenceDialogFragment_ViewBinding(final UserPreferenceDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing or the view has another type, so a layout mismatch fails at bind time.
        target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", ConstraintLayout.class);
        target.ll_face = Utils.findRequiredViewAsType(source, R.id.ll_face, "field 'll_face'", LinearLayout.class);
        target.rl_back = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.cb_region_african = Utils.findRequiredViewAsType(source, R.id.cb_region_african, "field 'cb_region_african'", CheckBox.class);
        target.cb_region_asian = Utils.findRequiredViewAsType(source, R.id.cb_region_asian, "field 'cb_region_asian'", CheckBox.class);
        target.cb_region_eur = Utils.findRequiredViewAsType(source, R.id.cb_region_eur, "field 'cb_region_eur'", CheckBox.class);
        target.cb_region_american = Utils.findRequiredViewAsType(source, R.id.cb_region_american, "field 'cb_region_american'", CheckBox.class);

        btnStartView = Utils.findRequiredView(source, R.id.btn_start, "method 'btn_start'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so btn_start does not start the flip twice.
        btnStartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                target.btn_start();

            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target is cleared before the fields, and a repeated call finds it null and throws
        // "Bindings already cleared."
        UserPreferenceDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cl_container = null;
        target.ll_face = null;
        target.rl_back = null;
        target.iv_logo = null;
        target.cb_region_african = null;
        target.cb_region_asian = null;
        target.cb_region_eur = null;
        target.cb_region_american = null;

        // Removing the listener stops a late click from reaching a fragment whose fields are now
        // null.
        btnStartView.setOnClickListener(null);
        btnStartView = null;
    }
}
