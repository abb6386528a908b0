/*
 * Shows a message with a left and a right button in a dimmed, fixed-width window. The constructor
 * inflates dialog_confirm and binds its views at once, so the chained setters can run before
 * show(). onCreate later installs that view and sizes the window. Both buttons lead to onClicked,
 * which passes the dialog to the listener so the listener can decide whether to dismiss it.
 */
package com.torsalio.video.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.annotation.NonNull;

import com.torsalio.video.R;

import app.core.context.AppHolder;
import app.util2.DensityUtils;

public class ConfirmDialog extends Dialog {
    private OnDialogClickListener listener;
    private View contentView;
    private Context context;
    /**
     * Public because the binding class writes these fields directly.
     */
    @BindView(R.id.dialog_tv_message)
    public TextView tvMessage;
    @BindView(R.id.dialog_btn_left)
    public TextView btnLeft;
    @BindView(R.id.dialog_btn_right)
    public TextView btnRight;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
        initView();
    }

    private void initView() {
        if (context == null) {
            context = AppHolder.getAppContext();
        }
        // Inflated with no parent and kept in a field; it is only attached as the dialog content
        // in onCreate.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        // Fills the three view fields and the click handlers; the setters below dereference those
        // fields, so binding has to happen here in the constructor.
        ButterKnife.bind(this, contentView);
    }

    public ConfirmDialog setLeftText(CharSequence text) {
        this.btnLeft.setText(text);
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        tvMessage.setText(message);
        tvMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public ConfirmDialog setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ConfirmDialog setRightText(CharSequence text) {
        this.btnRight.setText(text);
        return this;
    }

    @OnClick({R.id.dialog_btn_left, R.id.dialog_btn_right})
    public void onClicked(View view) {
        // Only the two button ids are handled. With no listener set, a click does nothing and the
        // dialog stays open.
        switch (view.getId()) {
            case R.id.dialog_btn_right:
                if (listener != null) {
                    this.listener.onRightClick(this);
                }
                break;
            case R.id.dialog_btn_left:
                if (listener != null) {
                    this.listener.onLeftClick(this);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the view inflated in the constructor, so any text set earlier is already in place.
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 312dp in pixels, e.g. 936px at density 3; the height follows the content.
        lp.width = DensityUtils.dp2px(AppHolder.getAppContext(), 312.0f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.5f;
        // dimAmount only takes effect while FLAG_DIM_BEHIND is set, so both are applied together.
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(lp);
    }

    /**
     * Callbacks receive the dialog so they can dismiss it or read its views.
     */
    public interface OnDialogClickListener {
        void onLeftClick(ConfirmDialog dialog);

        void onRightClick(ConfirmDialog dialog);
    }
}
