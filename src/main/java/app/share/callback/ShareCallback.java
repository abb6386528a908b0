/*
 * Tells a listener whether a share was cancelled, failed with a code and message, or completed.
 */
package app.share.callback;

/**
 * 分享消息监听
 */
public interface ShareCallback {
    void onCancel();

    void onError(int code, String message);

    void onComplete();
}
