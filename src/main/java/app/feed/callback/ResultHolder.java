/*
 * Pairs a numeric code with an optional payload. Unlike ResultDetail it has no message, and every
 * constructor sets the code.
 */
package app.feed.callback;

/**
 * T  data
 */
public class ResultHolder<T> {

    private T data;
    private int code;

    public ResultHolder(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Leaves data null.
     */
    public ResultHolder(int code) {

        this.code = code;
    }

    /**
     * Holds four code constants; nothing in this class checks code against them.
     */
    public @interface ResultHolderCode {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }
}
