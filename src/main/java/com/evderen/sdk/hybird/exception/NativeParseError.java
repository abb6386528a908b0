package com.evderen.sdk.hybird.exception;

/**
 * A page's command, or a NativeMethod's parameter declaration, that cannot be parsed.
 */
public class NativeParseError extends NativeMethodError {

    public NativeParseError(String message) {
        super(message);
    }
}
