/*
 * Shows a full-size placeholder that switches between a network-error panel and a no-data panel,
 * and forwards taps to two optional callbacks. initView inflates the layout into this view and
 * caches its children; every constructor calls it, and every other method relies on those cached
 * views. showNetworkError, showErrorTip, showLoadingError and showNoData each make the view
 * visible, then show one panel and hide the other. Most later methods are aliases onto these. Taps
 * on the no-data panel or the button go to the EmptyViewClickListener, and taps on the tip view go
 * to the EmptyViewNetworkListener. Either listener may be null, in which case the tap does
 * nothing.
 */
package com.torsalio.video.base.view.emptyview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;

import app.core.base.common.ui.empty.EmptyView2;

public class EmptyView extends LinearLayout implements EmptyView2 {

    /**
     * Receives taps on the no-data panel and on the button; while null, those taps are ignored.
     */
    private EmptyViewClickListener emptyClickListener;

    /**
     * Receives taps on tipView as a retry request; while null, they are ignored.
     */
    private EmptyViewNetworkListener networkListener;

    private View rootView;

    private LinearLayout networkErrorLayout;

    private ImageView imageView;
    private TextView button;
    private TextView tipView;
    /**
     * Message line written by showErrorTip, showLoadingError, showNoData and setSubtitle, whereas
     * setTipText and setTitle write tipView instead.
     */
    private TextView tipText;
    private LinearLayout noDataLayout;

    public EmptyView(Context context) {
        super(context);
        initView();
    }
    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // With a non-null parent, inflate attaches the layout to this view and returns that
        // parent. So rootView is this EmptyView, and show/hide toggle the whole widget.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, this);
        networkErrorLayout = rootView.findViewById(R.id.base_empty_network_error_ll);
        imageView = rootView.findViewById(R.id.base_empty_iv);
        button = rootView.findViewById(R.id.base_empty_btn);
        tipView = rootView.findViewById(R.id.base_empty_tip);
        tipText = rootView.findViewById(R.id.tv_tip);
        noDataLayout = rootView.findViewById(R.id.base_empty_nodata_ll);
        noDataLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (emptyClickListener != null) {
                    emptyClickListener.onEmptyViewClick();
                }
            }
        });
        tipView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (networkListener != null) {
                    networkListener.onNetworkRetry();
                }
            }
        });
        // The button uses a plain OnClickListener, unlike the two NoDoubleClickListener handlers
        // above, but reaches the same emptyClickListener as the no-data panel.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (emptyClickListener != null) {
                    emptyClickListener.onEmptyViewClick();
                }
            }
        });
    }

    @Override
    public void show() {
        rootView.setVisibility(VISIBLE);
    }

    @Override
    public void showButton() {
        button.setVisibility(VISIBLE);
    }

    @Override
    public void setImageRes(@DrawableRes int resid) {
        imageView.setImageResource(resid);
    }

    @Override
    public void hide() {
        rootView.setVisibility(GONE);
    }

    @Override
    public void hideButton() {
        button.setVisibility(GONE);
    }

    @Override
    public void setButtonText(CharSequence btnText) {
        button.setText(btnText);
    }

    @Override
    public void setTipText(CharSequence tipText) {
        tipView.setText(tipText);
    }

    /**
     * Makes the whole view visible before switching panels, so the chosen panel is not left inside
     * a hidden parent.
     */
    public void showNetworkError() {
        show();
        if (networkErrorLayout != null) {
            networkErrorLayout.setVisibility(VISIBLE);
            noDataLayout.setVisibility(GONE);
        }
    }

    /**
     * Shows the no-data panel with a caller-supplied message; showLoadingError and showNoData do
     * the same with fixed string resources.
     */
    public void showErrorTip(String errorTip) {
        show();
        if (noDataLayout != null) {
            noDataLayout.setVisibility(VISIBLE);
            networkErrorLayout.setVisibility(GONE);
        }
        if (tipText != null) {
            tipText.setText(errorTip);
        }
    }

    public void showLoadingError() {
        show();
        if (noDataLayout != null) {
            noDataLayout.setVisibility(VISIBLE);
            networkErrorLayout.setVisibility(GONE);
        }
        if (tipText != null) {
            tipText.setText(getContext().getString(R.string.tip_loading_error));
        }
    }

    public void showNoData() {
        show();
        if (noDataLayout != null) {
            noDataLayout.setVisibility(VISIBLE);
            networkErrorLayout.setVisibility(GONE);
        }
        if (tipText != null) {
            tipText.setText(getContext().getString(R.string.tip_loading_no_data));
        }
    }

    @Override
    public void setOnEmptyViewClickListener(EmptyViewClickListener listener) {
        this.emptyClickListener = listener;
    }

    public void setOnEmptyViewNetworkListener(EmptyViewNetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    @Override
    public void showEmptyView() {
        show();
    }

    @Override
    public void hideEmptyView() {
        hide();
    }

    @Override
    public void showEmpty() {
        showNoData();
    }

    @Override
    public void showEmptyText(String emptyText) {
        showErrorTip(emptyText);
    }

    @Override
    public void showError() {
        showLoadingError();
    }

    /**
     * The network panel with the given image.
     */
    @Override
    public void showErrorIcon(@DrawableRes int iconResId) {
        setImageRes(iconResId);
        showNetworkError();
    }

    /**
     * Hides this view so the content behind it shows.
     */
    public void showContent() {
        hide();
    }

    public void showRetry() {
        showNetworkError();
    }

    public void showNetworkLayout() {
        showNetworkError();
    }

    public void setIcon(@DrawableRes int resid) {
        setImageRes(resid);
    }

    public void setImageResource(@DrawableRes int resid) {
        setImageRes(resid);
    }

    /**
     * The title is the base_empty_tip text and the subtitle the tv_tip text.
     */
    public void setTitle(CharSequence title) {
        setTipText(title);
    }

    public void setSubtitle(CharSequence subtitle) {
        // Unlike setTitle, this writes tipText directly and changes no visibility.
        tipText.setText(subtitle);
    }

    public void showTip() {
        show();
        // Only the tip becomes visible; the panels and button keep their current state.
        tipView.setVisibility(VISIBLE);
    }

    public void showTip(CharSequence tip) {
        setTipText(tip);
        showTip();
    }

    /**
     * Shows the view with the image/tip/button panel and nothing left from an earlier state: no
     * image, no tip text, the button hidden and both listeners cleared.
     */
    public void reset() {
        // Listeners are cleared here, so a caller reusing this view must set them again after
        // reset.
        show();
        networkErrorLayout.setVisibility(VISIBLE);
        noDataLayout.setVisibility(GONE);
        imageView.setImageDrawable(null);
        tipView.setText(null);
        tipText.setText(null);
        hideButton();
        emptyClickListener = null;
        networkListener = null;
    }
}
