/*
 * Marker class with no members that tags a like result as a ResultCallback.
 */
package app.feed.callback;

public class LikeResultCallback implements ResultCallback {
}
