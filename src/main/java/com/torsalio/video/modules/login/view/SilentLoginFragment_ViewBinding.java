/*
 * Binds the four views marked with BindView to SilentLoginFragment's fields and clears them again
 * on unbind. Each lookup is required and typed, and a view that is missing or of the wrong type
 * makes it fail.
 */
package com.torsalio.video.modules.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;

public class SilentLoginFragment_ViewBinding implements Unbinder {
    private SilentLoginFragment target;

    @UiThread
    public SilentLoginFragment_ViewBinding(SilentLoginFragment target, View source) {
        this.target = target;

        target.mHead = Utils.findRequiredViewAsType(source, R.id.silent_personal_center_head, "field 'mHead'", ShapedImageView.class);
        target.mNickNameEdit = Utils.findRequiredViewAsType(source, R.id.silent_nickname_edit, "field 'mNickNameEdit'", EditText.class);
        target.mSubmit = Utils.findRequiredViewAsType(source, R.id.silent_submit, "field 'mSubmit'", Button.class);
        target.mWarn = Utils.findRequiredViewAsType(source, R.id.silent_nickname_warn, "field 'mWarn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SilentLoginFragment target = this.target;
        // Unbinding a second time throws, because the target reference is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHead = null;
        target.mNickNameEdit = null;
        target.mSubmit = null;
        target.mWarn = null;
    }
}
