/*
 * Holds a payload together with a numeric state, a message and a flag, and routes itself to one of
 * three callback methods through dispatch. dispatch calls onSuccess with data for state 2, onEmpty
 * for state 1 and onError with message for state 3; any other state calls nothing. The codes it
 * switches on come from two source-retention annotation interfaces, ResultState and ResultKind.
 * ResultFactory builds instances with these codes.
 */
package app.api.result;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EvderenResult<T> {

    private static final String TAG = "EagleRes";
    public int state;
    public T data;
    public String message;
    /**
     * Only the value 1 makes isFlag true; the constructors without a flag argument leave it at 0.
     */
    public int flag;

    public EvderenResult() {
    }

    /**
     * Each method has an empty body, so a subclass overrides only the cases it handles and the
     * rest do nothing.
     */
    public static class SimpleResultCallback<T> implements EvderenResult.ResultCallback<T> {

        @Override
        public void onSuccess(T result) {

        }

        @Override
        public void onError(String errorMessage) {

        }

        @Override
        public void onEmpty() {

        }
    }

    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onError(String errorMessage);

        void onEmpty();
    }

    /**
     * Example: state 3 with message m calls onError(m), while state 0 reaches no callback;
     * callback is used without a null check for states 1, 2 and 3.
     */
    public void dispatch(ResultCallback<T> callback) {
        switch (state) {
            case ResultState.STATE_SUCCESS:
                callback.onSuccess(data);
                break;
            case ResultState.STATE_EMPTY:
                callback.onEmpty();
                break;
            case ResultKind.TYPE_ERROR:
                callback.onError(message);
                break;
            default:
                break;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultState {
        int STATE_SUCCESS = 2;
        int STATE_EMPTY = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultKind {
        int TYPE_DATA = 0;
        int TYPE_EMPTY = 1;
        int TYPE_SUCCESS = 2;
        int TYPE_ERROR = 3;
    }

    public boolean isFlag() {
        return flag == 1;
    }

    public EvderenResult(int state, @Nullable T data, String message, int flag) {
        this.state = state;
        this.data = data;
        this.message = message;
        this.flag = flag;
    }

    public EvderenResult(int state, @Nullable T data, String message) {
        this.state = state;
        this.data = data;
        this.message = message;
    }

    /**
     * data stays null and flag stays 0; ResultFactory.error uses this constructor with state 3.
     */
    public EvderenResult(int state, String message) {
        this.state = state;
        this.message = message;
    }
}
