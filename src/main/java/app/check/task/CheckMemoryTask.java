/*
 * Loads the general AppConfig from EagleDao into static ItemStateCache fields on the io scheduler,
 * then initialises ApiConfig. It emits 200 when a config exists and 500 when it does not.
 * Completion is recorded in CheckConfigTask's shared map under this task's name, and isEnabled
 * reads that entry back. A run that ends with 500 therefore still counts as done.
 */
package app.check.task;

import android.app.Activity;

import app.tasks.BaseTask;
import app.tasks.Result;
import app.rx.AppSchedulers;
import app.eagle.db.EagleDao;
import app.news.api.ApiConfig;
import app.config.bean.AppConfig;
import app.config.bean.FollowConfig;
import app.config.bean.UrlConfig;
import app.cache.ItemStateCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;

public class CheckMemoryTask extends BaseTask {
    public static final String TASK_NAME = "CheckMemoryData";

    // 尚未成功加载过内存数据时执行
    @Override
    public boolean isEnabled() {
        // A missing entry (null) or a false one leaves the task enabled; only a stored true
        // disables it.
        return !(CheckConfigTask.getCheckResults().get(getName()) != null && CheckConfigTask.getCheckResults().get(getName()));
    }

    @Override
    public Observable<Result> toObservable() {
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Result> emitter) throws Exception {
                AppConfig appConfig = EagleDao.getInstance().getGeneralConfig();

                Result result;
                if (appConfig != null) {
                    FollowConfig config = appConfig.followConfig;
                    // Each cache field takes the config field beside it. The names on the two
                    // sides differ, so change them together as pairs.
                    ItemStateCache.pendingCount = config.position;
                    ItemStateCache.loadedCount = config.displayRate;

                    UrlConfig urlConfig = appConfig.urlConfig;
                    ItemStateCache.currentTag = urlConfig.authorHomeUrl;
                    ItemStateCache.currentCategory = urlConfig.cdnHeader;
                    ItemStateCache.lastAction = urlConfig.reportUrl;
                    ItemStateCache.lastTitle = urlConfig.webHeader;
                    ItemStateCache.lastSource = urlConfig.activityUrl;
                    ItemStateCache.lastUrl = urlConfig.questionDetailUrl;
                    ItemStateCache.lastKey = urlConfig.answerDetailUrl;

                    result = new Result(200, TASK_NAME);
                } else {
                    result = new Result(500, TASK_NAME);
                }

                // Runs on both paths, after the cache fields are filled when a config exists.
                ApiConfig.getInstance().init();

                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(AppSchedulers.io()).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                CheckMemoryTask.this.skipped = true;
                // Recorded on any completion, including the 500 path, so the load is not retried
                // in this process.
                CheckConfigTask.getCheckResults().put(CheckMemoryTask.this.getName(), true);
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
