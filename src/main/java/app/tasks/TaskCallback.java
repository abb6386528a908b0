package app.tasks;

import c.b.j0;

/**
 * PlatformChecker makes these calls on the main thread. Results of pending tasks are delivered
 * through onError, not onResult.
 */
public interface TaskCallback {
    void onResult(@j0 Result r);

    void onStatus(Status status);

    void onPending(Status status);

    void onError(@j0 Result r);
}
