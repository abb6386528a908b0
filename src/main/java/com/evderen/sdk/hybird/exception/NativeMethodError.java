package com.evderen.sdk.hybird.exception;

/**
 * A NativeMethod call that could not be made or that threw.
 */
public class NativeMethodError extends Exception {

    public NativeMethodError(String message) {
        super(message);
    }

    public NativeMethodError(Throwable cause) {
        super(cause);
    }
}
