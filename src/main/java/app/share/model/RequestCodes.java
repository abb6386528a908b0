/*
 * Fixed request codes for login, share, file pick, camera, permission and gallery results, each
 * value distinct from the others.
 */
package app.share.model;

public class RequestCodes {
    public static final int REQUEST_LOGIN = 0X10001111;
    public static final int REQUEST_SHARE = 0X10001112;
    public static final int REQUEST_FILE_PICK = 0XFACF;
    public static final int REQUEST_CAMERA = 0X10001113;
    public static final int REQUEST_PERMISSION = 0X10002000;
    public static final int REQUEST_GALLERY = 0X10002001;
}
