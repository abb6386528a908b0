package app.alive;

import c.b.k0;

import f.b.a.d_2;

import app.rx.AppSchedulers;

import app.push.notice.PushRepositoryProvider;
import push.event.PushEvent;

import g.b.b0;
import g.b.d0;
import g.b.e0;
import g.b.u0.c_2;
import g.b.x0.g_2;
import g.b.x0.o;

public class AliveManager {

    /**
     * Kept only in memory, so it is 0 after each process start and the first check then emits
     * true.
     */
    private static long lastAliveTime;

    public static long getLastAliveTime() {
        return lastAliveTime;
    }

    /**
     * Returns the value just stored.
     */
    public static long setLastAliveTime(long aliveTime) {
        lastAliveTime = aliveTime;
        return lastAliveTime;
    }

    // Emits true at most once every ten minutes, false otherwise.
    public static b0<Boolean> checkAndMarkAlive() {
        // Any error is mapped to false, so subscribers never receive onError.
        return b0.create(new e0<Boolean>() {
            @Override
            public void a(d0<Boolean> emitter) throws Exception {
                long now = System.currentTimeMillis();
                // Ten minutes is 600,000 ms; the timestamp moves only when true is emitted, so
                // checks in between do not extend the wait.
                if (getLastAliveTime() == 0 || now - getLastAliveTime() > 10 * 60 * 1000) {
                    setLastAliveTime(now);
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
                emitter.onComplete();
            }
        }).doOnError(new g_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }).onErrorReturn(new o<Throwable, Boolean>() {
            @Override
            public Boolean apply(Throwable throwable) throws Exception {
                return false;
            }
        });
    }

    public static b0<Boolean> sendAlive(@k0 String aliveName) {
        return sendAliveWithEvent(aliveName, true);
    }

    /**
     * A null name is reported as "UNKNOWN"; reporting runs on the background scheduler, and any
     * failure yields false instead of an error.
     */
    public static b0<Boolean> sendAliveWithEvent(@k0 String aliveName, final boolean sendEvent) {
        return b0.just(aliveName != null ? aliveName : "UNKNOWN")
                .subscribeOn(AppSchedulers.background())
                .map(new o<String, Boolean>() {
                    @Override
                    public Boolean apply(String aliveName) throws Exception {
                        // With sendEvent false nothing is reported, yet true is still emitted.
                        if (sendEvent) {
                            d_2 params = new d_2();
                            params.put(AliveConstants.ALIVE_METHOD_NAME, aliveName);
                            PushRepositoryProvider.getPushRepository().reportEvent(PushEvent.APP_ALIVE, null, params);
                        }
                        return true;
                    }
                })
                .doOnSubscribe(new g_2<c_2>() {
                    @Override
                    public void accept(c_2 disposable) throws Exception {
                        Thread.currentThread().getName();
                    }
                })
                .doOnError(new g_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                })
                .onErrorReturn(new o<Throwable, Boolean>() {
                    @Override
                    public Boolean apply(Throwable throwable) throws Exception {
                        return false;
                    }
                });
    }
}
