/*
 * Reports network connectivity as a Result: 200 when NetworkUtil reports a connection, otherwise
 * 500. In both cases the message is the task name. Because no subscribeOn is applied, the check
 * runs on the subscribing thread. The activity passed in is never read by the check, and disposing
 * the stream clears it.
 */
package app.check.task;

import android.app.Activity;

import app.tasks.BaseTask;
import app.tasks.Result;
import app.util2.NetworkUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;

public class CheckWiFiTask extends BaseTask {
    public static final String TASK_NAME = "CheckWiFi";

    private Activity activity;

    @Override
    public boolean isEnabled() {
        return true;
    }

    public CheckWiFiTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void prepare(Activity activity) {

    }

    @Override
    public Observable<Result> toObservable() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Result> emitter) throws Exception {
                Result result = new Result();
                result.name = CheckWiFiTask.this.getName();
                // Both branches emit one Result and complete, so the task is marked skipped
                // whether connected or not.
                if (NetworkUtil.isNetworkConnected()) {
                    result.code = 200;
                    result.message = TASK_NAME;

                    emitter.onNext(result);
                    emitter.onComplete();
                } else {
                    result.code = 500;
                    result.message = TASK_NAME;

                    emitter.onNext(result);
                    emitter.onComplete();
                }
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                CheckWiFiTask.this.skipped = true;
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                // Drops the activity reference when the subscription is disposed before or after
                // completion.
                CheckWiFiTask.this.activity = null;
            }
        });
    }

    @Override
    public String getName() {
        return TASK_NAME;
    }
}
