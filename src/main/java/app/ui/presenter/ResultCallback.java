package app.ui.presenter;

import androidx.annotation.NonNull;

/**
 * 数据获取结果回调
 */

public interface ResultCallback<T> {

    /**
     * 获取到数据
     *
     * @param data 需要获取到的数据
     */
    void onResult(@NonNull T data);
}
