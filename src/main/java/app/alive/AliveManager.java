/*
 * Static helpers for an alive heartbeat: checkAndMarkAlive throttles by a shared timestamp, and
 * sendAlive or sendAliveWithEvent report an APP_ALIVE event through the push repository. The
 * timestamp lives in one static field that checkAndMarkAlive both reads and updates. Each returned
 * Observable emits exactly one Boolean and turns any error into false.
 */
package app.alive;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import app.rx.AppSchedulers;

import app.push.notice.PushRepositoryProvider;
import push.event.PushEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class AliveManager {

    /**
     * Epoch milliseconds of the last accepted check; 0 means no check has passed yet in this
     * process.
     */
    private static long lastAliveTime;

    public static long getLastAliveTime() {
        return lastAliveTime;
    }

    public static long setLastAliveTime(long aliveTime) {
        lastAliveTime = aliveTime;
        return lastAliveTime;
    }

    // Emits true at most once every ten minutes, false otherwise.
    public static Observable<Boolean> checkAndMarkAlive() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                long now = System.currentTimeMillis();
                // Example: last mark at 1,000,000 ms and now at 1,700,000 ms gives 700,000 >
                // 600,000, so the mark moves and true is emitted; a gap of exactly 600,000 ms
                // still emits false.
                if (getLastAliveTime() == 0 || now - getLastAliveTime() > 10 * 60 * 1000) {
                    setLastAliveTime(now);
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).onErrorReturn(new Function<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                // Failures in the check become false, so subscribers never see onError.
                return false;
            }
        });
    }

    public static Observable<Boolean> sendAlive(@Nullable String aliveName) {
        return sendAliveWithEvent(aliveName, true);
    }

    /**
     * With sendEvent false nothing is reported, but true is still emitted.
     */
    public static Observable<Boolean> sendAliveWithEvent(@Nullable String aliveName, final boolean sendEvent) {
        // A null name is replaced by UNKNOWN before the mapping runs on the background scheduler.
        return Observable.just(aliveName != null ? aliveName : "UNKNOWN")
                .subscribeOn(AppSchedulers.background())
                .map(new Function<String, Boolean>() {
                    @Override
                    public Boolean apply(String aliveName) throws Exception {
                        if (sendEvent) {
                            JSONObject params = new JSONObject();
                            params.put(AliveConstants.ALIVE_METHOD_NAME, aliveName);
                            // The name goes under the alive_method key; an exception thrown here
                            // is turned into false further down the chain.
                            PushRepositoryProvider.getPushRepository().reportMessageWithParams(PushEvent.APP_ALIVE, null, params);
                        }
                        return true;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        Thread.currentThread().getName();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .onErrorReturn(new Function<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return false;
                    }
                });
    }
}
