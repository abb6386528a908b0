/*
 * Declares a one-method callback, onComplete, taking no arguments and returning nothing.
 */
package app.download;

public interface DownloadListener {
    void onComplete();
}
