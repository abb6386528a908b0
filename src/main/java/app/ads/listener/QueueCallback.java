/*
 * Receives a placement queue's size after each change, and a signal when the size is at or under
 * its threshold.
 */
package app.ads.listener;

import app.ad.type.PageType;

import androidx.annotation.NonNull;

public interface QueueCallback {

    void onSizeChanged(@NonNull PageType placement, int queueSize);

    // 当前队列的数量不高于阈值时回调
    void onBelowThreshold(@NonNull PageType placement);

}
