/*
 * Unit of work that PlatformChecker runs as an Observable of Results when it is enabled and not
 * skipped.
 */
package app.tasks;

import android.app.Activity;

import io.reactivex.Observable;

public interface Task {
    String getName();

    boolean isEnabled();

    boolean isSkipped();

    void prepare(Activity activity);

    Observable<Result> toObservable();
}
