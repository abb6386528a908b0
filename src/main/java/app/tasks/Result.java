/*
 * Outcome passed to TaskCallback, with a numeric code, optional payload, message and name.
 * ResultCode holds the success and failure codes.
 */
package app.tasks;

public class Result {
    public int code;
    public Object data;
    public String message;
    public String name;

    public Result() {
    }

    public Result(int code, String message) {
        this.code = code;
        this.message = message;
    }


    public interface ResultCode {
        int SUCCESS_CODE = 200;
        int FAILURE_CODE = 500;
    }
}
