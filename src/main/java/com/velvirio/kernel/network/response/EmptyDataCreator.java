package com.velvirio.kernel.network.response;

/**
 * Supplies the value emitted for a successful response without data, since Rx streams cannot
 * carry null.
 */
public interface EmptyDataCreator<T> {

    T create();
}
