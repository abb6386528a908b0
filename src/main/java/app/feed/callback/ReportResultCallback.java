/*
 * Marker class with no members that tags a report result as a ResultCallback.
 */
package app.feed.callback;

public class ReportResultCallback implements ResultCallback {
}
