/*
 * Overall outcome of the regular task group, passed to TaskCallback.onStatus.
 */
package app.tasks;

public enum Status {
    SUCCESSFUL,
    FAILED
}
