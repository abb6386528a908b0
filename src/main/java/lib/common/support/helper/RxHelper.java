package lib.common.support.helper;

import com.velvirio.kernel.network.response.EvderenResponse;

import io.reactivex.Observable;

/**
 * The ad module's response operator: unlike app.rx.RxHelper.handleResponse, it emits the data.
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static <T> Observable<T> handleResponse(Observable<? extends EvderenResponse<? extends T>> source) {
        return app.rx.RxHelper.unwrapData(source);
    }
}
