/*
 * A popup window that also reacts to player lifecycle events: shown as a dropdown it always uses
 * the custom animation style, and when the player pauses, an open popup is closed.
 */
package com.torsalio.video.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import com.torsalio.video.R;

import app.core.media.player.events.PlayerEvents;

public class EaglePopupWindow extends PopupWindow implements PlayerEvents.PlayerEventListener{

    public EaglePopupWindow(Context context) {
        super(context);
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {
        if(isShowing()){
            // Switching to the stock animation before dismiss makes the close on pause use it
            // instead of the custom dropdown exit animation.
            setAnimationStyle(android.R.style.Animation);
            dismiss();
        }
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Set on each show, because onPause replaces the style before it dismisses.
        setAnimationStyle(R.style.uninterested_anim_style);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    public EaglePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaglePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EaglePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
