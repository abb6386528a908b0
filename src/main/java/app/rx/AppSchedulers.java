package app.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's Rx schedulers. Blocking work (network, disk, database, background tasks) runs on the
 * shared io pool, CPU work on the computation pool, and results are observed on the main thread.
 * The several names are the ones the callers use for the same few schedulers.
 */
public final class AppSchedulers {

    private AppSchedulers() {
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioThread() {
        return io();
    }

    public static Scheduler ioScheduler() {
        return io();
    }

    public static Scheduler getIoScheduler() {
        return io();
    }

    public static Scheduler network() {
        return io();
    }

    public static Scheduler diskIo() {
        return io();
    }

    public static Scheduler database() {
        return io();
    }

    public static Scheduler background() {
        return io();
    }

    public static Scheduler workScheduler() {
        return io();
    }

    public static Scheduler taskThread() {
        return io();
    }

    public static Scheduler pendingThread() {
        return io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return mainThread();
    }

    public static Scheduler ui() {
        return mainThread();
    }

    public static Scheduler uiThread() {
        return mainThread();
    }

    public static Scheduler uiScheduler() {
        return mainThread();
    }

    public static Scheduler getMainScheduler() {
        return mainThread();
    }

    public static Scheduler observeScheduler() {
        return mainThread();
    }

    public static Scheduler scheduler() {
        return mainThread();
    }
}
