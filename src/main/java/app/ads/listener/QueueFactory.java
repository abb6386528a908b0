package app.ads.listener;

import app.ad.type.PageType;

import c.b.j0;

public interface QueueFactory {

    /**
     * Builds the callback for one placement.
     */
    QueueCallback create(@j0 PageType placement);

}
