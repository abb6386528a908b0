/*
 * Marker class with no members that tags a share result as a ResultCallback.
 */
package app.feed.callback;

public class ShareResultCallback implements ResultCallback {
}
