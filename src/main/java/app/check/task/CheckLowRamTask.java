/*
 * Asks the system ActivityManager whether the device is low-RAM and stores the answer in the
 * static ItemStateCache.isRefreshing flag. That same flag gates the task: once it is true,
 * isEnabled returns false. The activity given to the constructor supplies the system service. The
 * stream emits no Result, only completion, and disposal marks the task skipped and drops the
 * activity.
 */
package app.check.task;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import androidx.core.app.ActivityManagerCompat;

import app.tasks.BaseTask;
import app.tasks.Result;
import app.rx.AppSchedulers;
import app.cache.ItemStateCache;
import app.util.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

public class CheckLowRamTask extends BaseTask {
    public static final String TASK_NAME = "CheckIsLowRamDevice";

    private Activity activity;

    @Override
    public boolean isEnabled() {
        return !ItemStateCache.isRefreshing;
    }

    public CheckLowRamTask(Activity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void prepare(Activity activity) {
        // Clears the stored activity and ignores the argument; subscribe reads this field to reach
        // the system service.
        this.activity = null;
    }

    @Override
    public Observable<Result> toObservable() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                // When the check is disabled the flag is left untouched and the stream just
                // completes.
                if (DeviceInfo.isLowRamCheckEnabled()) {
                    ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    if (am != null) {
                        // Overwritten with the current answer, so a false result keeps the task
                        // enabled for later runs.
                        ItemStateCache.isRefreshing = ActivityManagerCompat.isLowRamDevice(am);
                    }
                }
                // No onNext is sent, so subscribers see completion without a Result.
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.io()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                CheckLowRamTask.this.skipped = true;
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                CheckLowRamTask.this.skipped = true;
                CheckLowRamTask.this.activity = null;
            }
        });
    }

    @Override
    public String getName() {
        return TASK_NAME;
    }
}
