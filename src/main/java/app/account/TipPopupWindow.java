/*
 * Shows a small tip as a PopupWindow. The constructor inflates R.layout.tip_home_me as the
 * content, then sets a wrap-content size, a transparent background, and focusable,
 * outside-touchable behaviour. Tapping the tip dismisses it.
 */
package app.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

public class TipPopupWindow extends PopupWindow {

    public TipPopupWindow(@NonNull Context context) {
        super(context);
        buildContentView(context);
        applyWindowStyle();
    }

    private void applyWindowStyle() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background together with setOutsideTouchable lets a tap outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    private void buildContentView(@NonNull Context context) {
        // The FrameLayout serves only as the parent for inflate, so the layout root's size params
        // are resolved; with attachToRoot false, the frame is never shown.
        FrameLayout mRootFrameLayout = new FrameLayout(context);
        mRootFrameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View mContentView = LayoutInflater.from(context).inflate(R.layout.tip_home_me, mRootFrameLayout, false);
        // Clicking the tip itself dismisses the popup.
        mContentView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                TipPopupWindow.this.dismiss();
            }
        });
        setContentView(mContentView);
    }

}
