/*
 * Receives PlatformChecker's per-task Results, the group status, and pending-task Results through
 * onError.
 */
package app.tasks;

import androidx.annotation.NonNull;

public interface TaskCallback {
    void onResult(@NonNull Result r);

    void onStatus(Status status);

    void onPending(Status status);

    void onError(@NonNull Result r);
}
