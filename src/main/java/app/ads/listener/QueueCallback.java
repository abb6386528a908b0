package app.ads.listener;

import app.ad.type.PageType;

import c.b.j0;

public interface QueueCallback {

    /**
     * queueSize is the size after the change.
     */
    void onSizeChanged(@j0 PageType placement, int queueSize);

    // 当前队列的数量不高于阈值时回调
    void onBelowThreshold(@j0 PageType placement);

}
