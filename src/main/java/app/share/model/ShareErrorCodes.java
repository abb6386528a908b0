/*
 * Error codes delivered to ShareCallback.onError; ShareActionsDialog reacts specially only to the
 * not-installed and login-required codes.
 */
package app.share.model;

public class ShareErrorCodes {
    public static final int ERROR_NOT_INSTALLED = 0X20000001;
    public static final int ERROR_FAILED = 0X20000002;
    public static final int ERROR_INVALID_PARAM = 0X20000003;
    public static final int ERROR_LOGIN_REQUIRED = 0X20000004;
}
