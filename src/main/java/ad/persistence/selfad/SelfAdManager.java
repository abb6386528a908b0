/*
 * Static entry points that store, remove and read SelfAdBean rows through the AdCenterDatabase
 * singleton. Writes check the thread: a call from the main thread is posted to a background
 * scheduler and returns at once, while a call from any other thread runs synchronously. Reads
 * always run on the calling thread. After an insert or delete of a splash-module bean, and on
 * every read of the splash module, the splash ad count in SplashAdPrefs is refreshed from a fresh
 * query, so that stored count follows the table.
 */
package ad.persistence.selfad;

import app.ad.type.PageType;
import ad.data.bean.SelfAdBean;
import ad.persistence.db.AdCenterDatabase;
import app.ad.prefs.SplashAdPrefs;

import android.os.Looper;
import android.util.Log;

import app.core.context.AppHolder;
import app.rx.AppSchedulers;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SelfAdManager {

    public static void insertAd(@NonNull final SelfAdBean customAd) {
        // Room rejects main-thread database access unless the database allows it. Main-thread
        // calls therefore hand the work to AppSchedulers.background() and return before it finishes.
        if (isMainThread()) {
            Observable.just(true).observeOn(AppSchedulers.background())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object aBoolean) throws Exception {
                            AdCenterDatabase.getInstance(AppHolder.getAppContext()).adDao().insertAd(customAd);
                            // The count is recomputed by querying the table after the write rather
                            // than incremented, so replacing an existing splash row leaves the
                            // count unchanged.
                            if (PageType.SPLASH.getName().equals(customAd.adModule)) {
                                SplashAdPrefs.setSplashBeanSize(countAds(PageType.SPLASH));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Failures are logged here; the caller gets no signal that the write or
                        // the count update failed.
                        @Override public void accept(Throwable e) throws Exception {
                            Log.e("SelfAdManager", "insertAd failed", e);
                        }

                    });
        } else {


            AdCenterDatabase.getInstance(AppHolder.getAppContext()).adDao().insertAd(customAd);
            if (PageType.SPLASH.getName().equals(customAd.adModule)) {
              SplashAdPrefs.setSplashBeanSize(countAds(PageType.SPLASH));
            }
        }
    }


    private static boolean isMainThread() {
        // True only on the thread owned by the main Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }



    /**
     * When asked for SPLASH this also refreshes the stored splash count as a side effect, because
     * it goes through getAdsByPosition.
     */
    public static int countAds(@NonNull PageType adModuleName) {
        List<SelfAdBean> list = getAdsByPosition(adModuleName);
        // A null list counts as 0.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static void deleteAd(@NonNull final SelfAdBean customAd) {
        if (isMainThread()) {
            // Same hand-off as insertAd: from the main thread the delete is queued on the
            // background scheduler, and any error only reaches the log.
            Observable.just(true).observeOn(AppSchedulers.background())
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object aBoolean) throws Exception {


                            // The number of deleted rows is ignored, but the splash count is still
                            // re-queried, so deleting an absent row leaves the count as it was.
                            AdCenterDatabase.getInstance(AppHolder.getAppContext()).adDao().deleteAd(customAd);
                            if (PageType.SPLASH.getName().equals(customAd.adModule)) {
                                SplashAdPrefs.setSplashBeanSize(countAds(PageType.SPLASH));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override public void accept(Throwable e) throws Exception {
                            Log.e("SelfAdManager", "deleteAd failed", e);
                        }

                    });
        } else {

            AdCenterDatabase.getInstance(AppHolder.getAppContext()).adDao().deleteAd(customAd);
            if (PageType.SPLASH.getName().equals(customAd.adModule)) {
                SplashAdPrefs.setSplashBeanSize(countAds(PageType.SPLASH));
            }
        }
    }

    public static List<SelfAdBean> getAdsByPosition(@NonNull PageType adModuleName) {

        // Queries directly on the calling thread, using the page type's name as the adModule
        // value.
        List<SelfAdBean> ads = AdCenterDatabase.getInstance(AppHolder.getAppContext()).adDao().getAdsByModule(adModuleName.getName());
        if (adModuleName == PageType.SPLASH) {
            // For SPLASH the stored count is set to the number of rows just read, or 0 for a null
            // list.
            SplashAdPrefs.setSplashBeanSize(ads == null ? 0 : ads.size());
        }

        return ads;
    }

}
