/*
 * Static helpers that build EvderenResult values with the state codes that dispatch reads: 2 for
 * success, 1 for empty or loading, and 3 for error. Inputs can be a plain value, a message, or an
 * EvderenResponse. Only successWithType sets the flag field.
 */
package app.api.result;

import androidx.annotation.Nullable;

import com.velvirio.kernel.network.response.EvderenResponse;

public class ResultFactory {

    public static <T> EvderenResult<T> success(T data) {
        return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, data, null);
    }

    /**
     * State 1 marks a load in progress; dispatch passes it to onEmpty.
     */
    public static <T> EvderenResult<T> loading() {
        return new EvderenResult<>(EvderenResult.ResultState.STATE_EMPTY, null, null);
    }

    public static <T> EvderenResult<T> empty() {
        // This passes a null message, so empty() and loading() build results with the same state,
        // data and message.
        return emptyWithMessage(null);
    }

    public static <T> EvderenResult<T> emptyWithMessage(String message) {
        return new EvderenResult<>(EvderenResult.ResultState.STATE_EMPTY, null, message);
    }

    public static <T> EvderenResult<T> error(String errorMessage) {
        // The two-argument constructor leaves data null and stores errorMessage as the message
        // that onError receives.
        return new EvderenResult<>(EvderenResult.ResultKind.TYPE_ERROR, errorMessage);
    }

    /**
     * A non-null response becomes success with its data when isSuccessful() is true, and an error
     * carrying its message otherwise. A null response becomes an error with a null message, so
     * onError receives null.
     */
    public static <T> EvderenResult<T> fromResponse(@Nullable EvderenResponse<T> response) {
        if (response != null) {
            if (response.isSuccessful()) {
                return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, response.getData(), null);
            } else {
                return new EvderenResult<>(EvderenResult.ResultKind.TYPE_ERROR, null, response.getMessage());
            }
        } else {
            return new EvderenResult<>(EvderenResult.ResultKind.TYPE_ERROR, null, null);
        }
    }

    /**
     * Unlike fromResponse, this never checks isSuccessful(): every response gives state 2, and a
     * null response gives state 2 with null data.
     */
    public static <T> EvderenResult<T> fromResponseData(@Nullable EvderenResponse<T> response) {
        if (response != null) {
            return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, response.getData(), null);
        } else {
            return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, null, null);
        }
    }

    /**
     * A null value is not turned into an empty result: it still gets state 2 and dispatches
     * onSuccess(null).
     */
    public static <T> EvderenResult<T> successNullable(@Nullable T data) {
        if (data != null) {
            return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, data, null);
        } else {
            return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, null, null);
        }
    }

    /**
     * The type value is stored in flag, so isFlag() is true on the result only when type is 1.
     */
    public static <T> EvderenResult<T> successWithType(@Nullable T data, int type) {
        if (data != null) {
            return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, data, null, type);
        } else {
            return new EvderenResult<>(EvderenResult.ResultState.STATE_SUCCESS, null, null, type);
        }
    }
}
