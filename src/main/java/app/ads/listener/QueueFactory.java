/*
 * Supplies the queue callback to use for a given placement.
 */
package app.ads.listener;

import app.ad.type.PageType;

import androidx.annotation.NonNull;

public interface QueueFactory {

    QueueCallback create(@NonNull PageType placement);

}
