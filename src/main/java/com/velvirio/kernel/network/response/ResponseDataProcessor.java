package com.velvirio.kernel.network.response;

import io.reactivex.functions.Function;

/**
 * Maps a response to its data. A failed response becomes a ResponseException (an
 * InvalidTokenException for an invalid access token). A successful response without data becomes
 * the EmptyDataCreator's value when empty data is allowed, else a ResponseException.
 */
public class ResponseDataProcessor<T> implements Function<EvderenResponse<? extends T>, T> {

    private final boolean allowEmpty;
    private final EmptyDataCreator<T> emptyDataCreator;

    public ResponseDataProcessor() {
        this(false, null);
    }

    public ResponseDataProcessor(boolean allowEmpty, EmptyDataCreator<T> emptyDataCreator) {
        this.allowEmpty = allowEmpty;
        this.emptyDataCreator = emptyDataCreator;
    }

    /**
     * A processor that turns a successful response without data into emptyDataCreator's value.
     */
    public static <T> ResponseDataProcessor<T> create(EmptyDataCreator<T> emptyDataCreator) {
        return new ResponseDataProcessor<>(true, emptyDataCreator);
    }

    @Override
    public T apply(EvderenResponse<? extends T> response) throws Exception {
        check(response);
        if (response.getData() != null) {
            return response.getData();
        }
        if (allowEmpty && emptyDataCreator != null) {
            return emptyDataCreator.create();
        }
        throw new ResponseException("Response data is null");
    }

    /**
     * Throws for a failed response and returns it unchanged otherwise.
     */
    public static <R extends EvderenResponse<?>> R check(R response) {
        if (response == null) {
            throw new ResponseException("Response is null");
        }
        if (response.getCode() == InvalidTokenException.CODE_ACCESS_TOKEN) {
            throw new InvalidTokenException(response, InvalidTokenException.Type.ACCESS_TOKEN);
        }
        if (!response.isSuccessful()) {
            throw new ResponseException(response);
        }
        return response;
    }
}
