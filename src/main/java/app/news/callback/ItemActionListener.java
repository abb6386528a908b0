/*
 * Callback interface through which an item reports visibility changes, progress and errors, and
 * the user's retry, dismiss or cancel actions.
 */
package app.news.callback;

public interface ItemActionListener {

    void onHide();

    void onShow();

    void onProgress(int progress);

    void onError(String errorMsg);

    void onRetry();

    void onDismiss();

    void onCancel();

}
