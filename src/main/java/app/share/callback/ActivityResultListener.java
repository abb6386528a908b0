/*
 * Receives the request code, result code and Intent an activity returns.
 */
package app.share.callback;

import android.content.Intent;

/**
 * 页面回调消息监听器
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
