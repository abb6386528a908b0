/*
 * Receives the result of AdManager.initialize through onSuccess or onFailure.
 */
package app.ad;

/**
 * 初始化结果回调
 */
public interface AdManagerCallback {
    void onSuccess();

    void onFailure();
}
