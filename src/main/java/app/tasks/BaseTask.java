/*
 * Base Task that keeps the skipped flag in a public field returned by isSkipped.
 */
package app.tasks;

public abstract class BaseTask implements Task {
    public boolean skipped;

    @Override
    public boolean isSkipped() {
        return skipped;
    }
}
