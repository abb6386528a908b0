package app.core.base.common.ui.empty;

import androidx.annotation.DrawableRes;

/**
 * Empty-state view a screen or list proxy drives: show or hide it, pick the no-data, error or
 * network panel, and set its image, tip and button.
 */
public interface EmptyView2 {

    void show();

    void hide();

    void showButton();

    void hideButton();

    void setImageRes(@DrawableRes int resid);

    void setButtonText(CharSequence btnText);

    void setTipText(CharSequence tipText);

    void setOnEmptyViewClickListener(EmptyViewClickListener listener);

    void showEmptyView();

    void hideEmptyView();

    void showEmpty();

    void showEmptyText(String emptyText);

    void showError();

    void showErrorIcon(@DrawableRes int iconResId);

    interface EmptyViewClickListener {
        void onEmptyViewClick();
    }

    interface EmptyViewNetworkListener {
        void onNetworkRetry();
    }
}
