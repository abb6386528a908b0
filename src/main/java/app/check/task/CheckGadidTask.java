/*
 * Fetches the advertising id on the network scheduler while none is cached. It always emits a 200
 * Result, whether or not the fetch produced an id, and marks itself skipped on completion.
 */
package app.check.task;

import android.app.Activity;
import android.text.TextUtils;

import app.tasks.BaseTask;
import app.tasks.Result;
import app.rx.AppSchedulers;
import app.util.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;

public class CheckGadidTask extends BaseTask {

    public static final String TASK_NAME = "CheckGadid";

    @Override
    public boolean isEnabled() {
        // Enabled while the cached id is null or empty, so once an id is cached the task stops
        // running.
        return TextUtils.isEmpty(DeviceInfo.getCachedGadId());
    }

    @Override
    public Observable<Result> toObservable() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                // The outcome is not checked. An exception thrown here reaches subscribers as
                // onError instead of a Result.
                DeviceInfo.fetchGadId();

                Result result = new Result();
                result.name = CheckGadidTask.this.getName();
                result.code = 200;

                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.network()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                skipped = true;
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    @Override
    public void prepare(Activity activity) {

    }

    @Override
    public String getName() {
        return TASK_NAME;
    }
}
