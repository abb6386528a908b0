/*
 * Marker class with no members that tags a favorite result as a ResultCallback.
 */
package app.feed.callback;

public class FavoriteResultCallback implements ResultCallback {
}
