/*
 * Callback with one method per share outcome: success, failure or cancel.
 */
package com.torsalio.video.modules.global;

public interface ShareCallBack {
    void shareSuccess();

    void shareFailed();

    void shareCancel();
}
