package app.rx;

import com.velvirio.kernel.network.response.EvderenResponse;
import com.velvirio.kernel.network.response.InvalidTokenException;
import com.velvirio.kernel.network.response.ResponseDataProcessor;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Rx operators on server responses. A failed response ends the stream with a ResponseException
 * (an InvalidTokenException for an invalid access token); see ResponseDataProcessor.
 */
public final class RxHelper {

    private RxHelper() {
    }

    /**
     * Emits each response's data; a failed response or a missing data is an error.
     */
    public static <T> Observable<T> unwrapData(Observable<? extends EvderenResponse<? extends T>> source) {
        return source.map(new ResponseDataProcessor<T>());
    }

    public static <T> Observable<T> extractData(Observable<? extends EvderenResponse<? extends T>> source) {
        return unwrapData(source);
    }

    public static <T> Observable<T> mapResponse(Observable<? extends EvderenResponse<? extends T>> source) {
        return unwrapData(source);
    }

    public static <T> Observable<T> handleResult(Observable<? extends EvderenResponse<? extends T>> source) {
        return unwrapData(source);
    }

    /**
     * Emits successful responses unchanged; a failed response is an error.
     */
    public static <R extends EvderenResponse<?>> Observable<R> checkSuccess(Observable<R> source) {
        return source.map(new Function<R, R>() {
            @Override
            public R apply(R response) throws Exception {
                return ResponseDataProcessor.check(response);
            }
        });
    }

    public static <R extends EvderenResponse<?>> Observable<R> checkResponse(Observable<R> source) {
        return checkSuccess(source);
    }

    public static <R extends EvderenResponse<?>> Observable<R> handleResponse(Observable<R> source) {
        return checkSuccess(source);
    }

    /**
     * Emits every response, failed ones included, for the observer to look at; only an invalid
     * access token is an error, so that a retry policy can refresh it.
     */
    public static <R extends EvderenResponse<?>> Observable<R> wrap(Observable<R> source) {
        return source.map(new Function<R, R>() {
            @Override
            public R apply(R response) throws Exception {
                return response.getCode() == InvalidTokenException.CODE_ACCESS_TOKEN
                        ? ResponseDataProcessor.check(response) : response;
            }
        });
    }
}
