/*
 * ButterKnife binding for PopCommonActivity. The constructor finds the title, setting view and
 * banner in the source view, stores them in the activity's fields, and connects the setting view
 * to jumpSetting and the close button to close through DebouncingOnClickListener. unbind undoes
 * all of this once: it clears the fields and the two click listeners and drops the target, and a
 * second call throws.
 */
package com.torsalio.video.modules.pushnew.show.pop.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torsalio.video.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopCommonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    private PopCommonActivity target;

    /**
     * Holds the setting view so unbind can detach its listener.
     */
    private View view2131297514;

    /**
     * Holds the close button so unbind can detach its listener.
     */
    private View view2131297517;

    @UiThread
    public PopCommonActivity_ViewBinding(PopCommonActivity target) {
        // Searches from the window's decor view, so the content view has to be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopCommonActivity_ViewBinding(final PopCommonActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails, naming the field in its message, when the layout lacks
        // this id or the view has another type.
        target.mPopTitle = Utils.findRequiredViewAsType(source, R.id.pop_common_title, "field 'mPopTitle'", TextView.class);
        // A single view serves as both the mSettingView field and the jumpSetting click target.
        view = Utils.findRequiredView(source, R.id.pop_common_setting, "field 'mSettingView' and method 'jumpSetting'");
        target.mSettingView = view;
        view2131297514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.jumpSetting();
            }

        });

        target.mPopBackgroundImageView = Utils.findRequiredViewAsType(source, R.id.pop_common_bg, "field 'mPopBackgroundImageView'", ImageView.class);
        // The close button is only a click target and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.pop_top_close, "method 'close'");
        view2131297517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.close();
            }

        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PopCommonActivity target = this.target;
        if (target == null) {
            // Stops a second unbind from reaching the listener fields, which are already null by
            // then.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mPopTitle = null;
        target.mSettingView = null;
        target.mPopBackgroundImageView = null;

        // Removing the listeners means the views no longer hold the activity through these
        // anonymous classes.
        view2131297514.setOnClickListener(null);
        view2131297514 = null;

        view2131297517.setOnClickListener(null);
        view2131297517 = null;
    }

}
