package app.util;

import com.instacart.library.truetime.TrueTimeRx;

import io.reactivex.schedulers.Schedulers;

/**
 * Developer action: syncs the app's clock (TrueTime) with the NTP pool again, as the stats
 * provider does at start, off the calling thread. A failed sync keeps the previous one.
 */
public class TimeAdjuster {

    public static void adjust() {
        TrueTimeRx.build().initializeRx("pool.ntp.org")
                .subscribeOn(Schedulers.io())
                .subscribe(date -> {
                }, Throwable::printStackTrace);
    }
}
