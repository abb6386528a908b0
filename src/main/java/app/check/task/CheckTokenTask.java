/*
 * Runs the version-change check from DeviceInfo and starts a push registration. The event is
 * CHANGE_VERSION when the version changed and INIT_PUSH_REGISTER otherwise. Each emitted Boolean
 * becomes a 200 Result. The task is always enabled.
 */
package app.check.task;

import android.app.Activity;

import app.tasks.BaseTask;
import app.tasks.Result;
import app.push.register.PushRegister;
import push.event.PushEvent;
import app.util.DeviceInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class CheckTokenTask extends BaseTask {
    public static final String TASK_NAME = "CheckToken";

    @Override
    public Observable<Result> toObservable() {
        // No subscribeOn is applied, so the mapping runs on whatever thread checkVersionChanged
        // emits on.
        return DeviceInfo.checkVersionChanged().map(new Function<Boolean, Result>() {
            @Override
            public Result apply(Boolean isChanged) throws Exception {
                // Subscribed without observers; the registration's outcome and errors do not
                // change the 200 returned below.
                PushRegister.register(null, isChanged ? PushEvent.CHANGE_VERSION : PushEvent.INIT_PUSH_REGISTER).subscribe();

                Result result = new Result();
                result.name = CheckTokenTask.this.getName();
                result.code = 200;
                return result;
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                CheckTokenTask.this.skipped = true;
            }
        });
    }

    @Override
    public void prepare(Activity activity) {

    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public String getName() {
        return TASK_NAME;
    }
}
