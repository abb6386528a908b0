package com.velvirio.kernel.network.response;

/**
 * A request the server answered without success, or whose data was missing. mResponse is the
 * server's answer, or null when there is none.
 */
public class ResponseException extends RuntimeException {

    public final EvderenResponse mResponse;

    public ResponseException(EvderenResponse response) {
        super("code " + response.getCode() + ": " + response.getMessage());
        this.mResponse = response;
    }

    public ResponseException(String message) {
        super(message);
        this.mResponse = null;
    }
}
