/*
 * Runs two groups of Rx-based tasks tied to an Activity lifecycle and reports to a TaskCallback.
 * The Builder collects regular and pending tasks. After setCallback, start runs the enabled,
 * non-skipped regular tasks one after another and passes each emitted Result to onResult. On
 * completion it reports SUCCESSFUL and launches the pending group in parallel, whose Results go to
 * onError. Both chains end on the Activity's DESTROY event and deliver on the main thread, and
 * release disposes them and drops the callback, provider and task lists.
 */
package app.tasks;

import androidx.annotation.NonNull;

import app.util2.ValidationUtil;
import app.rx.AppSchedulers;

import com.google.common.base.Preconditions;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PlatformChecker {
    public static final String TAG = "CheckPlatform";
    private LifecycleProvider<ActivityEvent> lifecycleProvider;
    private TaskCallback callback;
    /**
     * Keeps only tasks that are enabled and not skipped, in list order. An empty list, or one with
     * no such task, gives an empty array. The array is created raw because a generic array cannot
     * be created directly.
     */
    private Observable<Result>[] toObservables(List<Task> tasks) {
        ArrayList<Observable<Result>> obs = new ArrayList<>();
        if (ValidationUtil.isCollectionNotEmpty(tasks)) {
            for (Task task : tasks) {
                if (task.isEnabled()) {
                    if (!task.isSkipped()) {
                        obs.add(task.toObservable());
                    }
                }
            }
            if (ValidationUtil.isCollectionNotEmpty(obs)) {
                Observable<Result>[] result = new Observable[obs.size()];
                obs.toArray(result);
                return result;
            }
        }
        return new Observable[0];
    }

    /**
     * Null when the Builder received no task of that kind.
     */
    private List<Task> tasks;
    private List<Task> pendingTasks;
    /**
     * Set once the regular group completes or turns out empty. After that, isReady is false and
     * start does nothing.
     */
    private boolean finished;
    private Disposable tasksDisposable;
    private Disposable pendingDisposable;

    /**
     * Pending results arrive in whatever order their tasks emit. An error from any pending task
     * ends the merged chain and is swallowed without calling the callback.
     */
    private void runPending() {
        Observable<Result>[] obs = toObservables(pendingTasks);
        if (obs.length > 0) {
            // Pending tasks run in parallel
            pendingDisposable = Observable.mergeArray(obs)
                .subscribeOn(AppSchedulers.pendingThread())
                .observeOn(AppSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        String name = result.name;
                        // Each pending Result is passed to onError rather than onResult.
                        callback.onError(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
        }
    }

    /**
     * concatArray subscribes to the next task only after the previous one completes, so tasks run
     * in the Builder's addTask order.
     */
    private void runTasks() {
        Observable<Result>[] obs = toObservables(tasks);
        if (obs.length > 0) {
            // Tasks run one after another; pending tasks start once all of them have completed
            tasksDisposable = Observable.concatArray(obs)
                .subscribeOn(AppSchedulers.taskThread())
                .observeOn(AppSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // finished is set before notifying, so a start call made from inside
                        // onStatus does nothing.
                        finished = true;
                        callback.onStatus(Status.SUCCESSFUL);
                        // Pending tasks start only after the whole regular group completes, so a
                        // failed regular group never runs them.
                        runPending();
                    }
                })
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        String name = result.name;
                        callback.onResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error in any regular task cancels the remaining ones. finished stays
                        // false, so a later start reruns the whole group from the first task.
                        callback.onStatus(Status.FAILED);
                    }
                });
        } else {
            // With nothing to run, SUCCESSFUL is reported and the pending tasks are launched
            // synchronously inside start, on the caller's thread.
            finished = true;
            callback.onStatus(Status.SUCCESSFUL);
            runPending();
        }
    }

    /**
     * Must be called before start; a null callback makes checkNotNull throw NullPointerException.
     */
    public void setCallback(@NonNull TaskCallback callback) {
        this.callback = Preconditions.checkNotNull(callback);
    }

    /**
     * Clearing the lists also empties the Builder's lists, because build hands over the same list
     * objects.
     */
    public void release() {
        if (tasksDisposable != null && !tasksDisposable.isDisposed()) {
            tasksDisposable.dispose();
        }
        if (pendingDisposable != null && !pendingDisposable.isDisposed()) {
            pendingDisposable.dispose();
        }
        lifecycleProvider = null;
        callback = null;
        if (ValidationUtil.isCollectionNotEmpty(tasks)) {
            tasks.clear();
        }
        if (ValidationUtil.isCollectionNotEmpty(pendingTasks)) {
            pendingTasks.clear();
        }
    }

    /**
     * Does nothing without a callback or after the regular group has finished.
     */
    public void start() {
        if (isReady()) {
            runTasks();
        }
    }

    public boolean isReady() {
        return callback != null && !finished;
    }

    private PlatformChecker() {
    }

    public static final class Builder {
        private List<Task> tasks;
        private List<Task> pendingTasks;
        private LifecycleProvider<ActivityEvent> lifecycleProvider;

        /**
         * The provider ends both chains on DESTROY, so it must be non-null whenever a non-empty
         * group runs.
         */
        public Builder(LifecycleProvider<ActivityEvent> lifecycleProvider) {
            this.lifecycleProvider = lifecycleProvider;
        }

        public Builder addPendingTask(Task task) {
            if (pendingTasks == null) {
                pendingTasks = new ArrayList<>();
            }
            pendingTasks.add(task);
            return this;
        }

        public Builder addTask(Task task) {
            if (tasks == null) {
                tasks = new ArrayList<>();
            }
            tasks.add(task);
            return this;
        }

        /**
         * The checker shares the Builder's list objects, so tasks added afterwards to an already
         * created list also reach it.
         */
        public PlatformChecker build() {
            final PlatformChecker checker = new PlatformChecker();
            checker.lifecycleProvider = lifecycleProvider;
            checker.tasks = tasks;
            checker.pendingTasks = pendingTasks;
            return checker;
        }
    }
}
