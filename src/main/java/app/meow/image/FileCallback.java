/*
 * Receives the outcome of a file load: the file on success, or a bare failure signal.
 */
package app.meow.image;

import java.io.File;

public interface FileCallback {
    void onSuccess(File resource);
    void onFailure();
}
