/*
 * Declares the view and presenter interfaces of the storage cleaning screen; the view receives its
 * presenter through the ResultCallback onResult method.
 */
package app.storage.clear;

import app.ui.presenter.LifecyclePresenter;
import app.ui.presenter.ResultCallback;

public class StorageContract {
    public interface View2 extends ResultCallback<Presenter> {
        // 设置已经使用的存储字符串
        void setUsedStorageDesc(String s);

        // 显示加载动画
        void showLoading();

        // 设置当前已经用的的空间
        void setUsedStorage(String s);

        // 隐藏加载动画
        void hideLoading();

        // 释放提示
        void showReleasedToast();

        // 已经使用的手机空间
        void setUsedPhoneStorage(String s);

        // 设置剩余空间
        void setAvailableStorage(String s);
    }

    /**
     * calculateStorage refreshes every displayed figure, and releaseStorage shows loading until
     * clearing ends.
     */
    public interface Presenter extends LifecyclePresenter {
        // 计算存储
        void calculateStorage();

        // 释放空间
        void releaseStorage();
    }
}
