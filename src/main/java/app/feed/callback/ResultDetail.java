/*
 * Generic carrier for the result of an operation: a type, an optional payload, a code and a
 * message. Each constructor sets a subset, and fields it skips keep their defaults: data null,
 * code -1, message empty. All fields stay mutable through setters.
 */
package app.feed.callback;

/**
 *  该类用于携带多种数据集
 */
public class ResultDetail<T> {

    private T data;
    /**
     * Stays -1 when a constructor without a code is used; for example, new ResultDetail(3) has
     * type 3 and code -1.
     */
    private int code = -1;
    private String message = "";
    private int type;

    public T getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The only constructor that sets both code and message; a null message passed here replaces
     * the empty default.
     */
    public ResultDetail(int type, T data, int code, String message) {
        this.type = type;
        this.data = data;
        this.code = code;
        this.message = message;
    }

    public ResultDetail(int type, T data, int code) {
        this.type = type;
        this.data = data;
        this.code = code;
    }

    public ResultDetail(int type, int code) {
        this.type = type;
        this.code = code;
    }

    /**
     * Leaves code at -1 and data null.
     */
    public ResultDetail(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public ResultDetail(int type) {
        this.type = type;
    }

    /**
     * Holds four code constants; nothing in this class checks code or type against them.
     */
    public @interface ResultDetailCode {
        int VALUE_0 = 0;
        int VALUE_1 = 1;
        int VALUE_2 = 2;
        int VALUE_3 = 3;
    }
}
