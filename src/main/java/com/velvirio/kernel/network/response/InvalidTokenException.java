package com.velvirio.kernel.network.response;

/**
 * The server refused the request's access or refresh token; the caller refreshes the token or asks
 * the user to log in, then retries.
 */
public class InvalidTokenException extends ResponseException {

    /** The code the server answers with when the access token is missing or no longer valid. */
    public static final int CODE_ACCESS_TOKEN = 5658;

    public enum Type {
        ACCESS_TOKEN, REFRESH_TOKEN
    }

    public final Type type;

    public InvalidTokenException(EvderenResponse response, Type type) {
        super(response);
        this.type = type;
    }

    public boolean isAccessTokenException() {
        return type == Type.ACCESS_TOKEN;
    }

    public boolean isRefreshTokenException() {
        return type == Type.REFRESH_TOKEN;
    }
}
