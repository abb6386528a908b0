/*
 * Defines the error keys that ErrorMessages.getErrorMessage compares against to choose a message
 * string.
 */
package app.error;

public interface ErrorConstants {

    interface ServiceErrorKeys { // 服务错误代码
        String OUT_OF_SERVICE = "out_of_service";     // 服务不可用
        String NO_MORE = "nor_more";                  // 没有更多数据
        String NETWORK_ERROR = "net_work_error";      // 网络错误
    }
}
