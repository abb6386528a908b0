/*
 * Marker interface with no methods that groups the result callback classes of this package under
 * one type.
 */
package app.feed.callback;

public interface ResultCallback {
}
