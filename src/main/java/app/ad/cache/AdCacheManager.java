/*
 * Holds one blocking priority queue of ads per page type and serves ads from it. Each queue is
 * built lazily on first use from that page type's cache and sort config, and is then seeded on a
 * background thread with the self ads stored by SelfAdManager. Offering a self ad that is unused,
 * or that belongs to SPLASH, also stores it. Taking such an ad out deletes the stored copy, so the
 * store and the queues stay in step. The poll methods differ only in how they deliver results:
 * directly, one by one, or as a list.
 */
package app.ad.cache;

import ad.data.bean.SelfAdBean;

import app.ads.queue.AdPriorityQueue;
import app.ads.listener.QueueFactory;
import ad.manager.AdConfigManager;
import app.config.pool.CachePoolConfig;
import app.config.sort.AdSortConfig;
import app.bean.AdBean;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import ad.persistence.selfad.SelfAdManager;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;

import app.rx.AppSchedulers;
import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * 各个场景的广告缓存池。
 *
 */
public class AdCacheManager implements AdCache {

    public static final String TAG = "ad@" + AdCacheManager.class.getSimpleName();

    /**
     * Stays null until the first createQueueIfAbsent call. A page type has no entry while its
     * cache or sort config is missing.
     */
    private HashMap<PageType, AdPriorityQueue> queues;
    /**
     * Read only when a queue is created, so a loader set later does not reach queues that already
     * exist.
     */
    private QueueFactory loader;

    /**
     * Synchronized so that two concurrent first requests for one page type cannot each build and
     * seed a queue.
     */
    private synchronized void createQueueIfAbsent(@NonNull final PageType pageType) {
        if (queues == null) {
            queues = new HashMap<>();
        }
        AdPriorityQueue queue = queues.get(pageType);
        if (queue == null) {
            CachePoolConfig configBean = AdConfigManager.getInstance().getCacheConfig(pageType);
            AdSortConfig sortConfigBean = AdConfigManager.getInstance().getSortConfig(pageType);
            // When either config is missing nothing is stored, so the next call for this page type
            // tries again.
            if (configBean != null && sortConfigBean != null) {
                int threshold = configBean.getMinimumThreshold();
                // The queue holds twice the configured maximum pool size. For example, a max pool
                // size of 10 gives a capacity of 20.
                int capacity = 2 * configBean.getMMaxPoolSize();
                queue = new AdPriorityQueue(pageType, capacity,
                        sortConfigBean.getStrategyGroup());
                queue.setThreshold(threshold);
                // Seeding only gets scheduled here. The queue is put in the map right away and can
                // be polled before the stored ads arrive.
                preloadSelfAds(pageType, queue);
                if(loader != null){
                    queue.setCallback(loader.create(pageType));
                }
                queues.put(pageType, queue);
            }
        }
    }

    /**
     * Loads the stored self ads for the page type on the background scheduler and wraps each one
     * in an AdBean for the queue. A stored ad that the queue refuses is deleted from storage, so
     * it is not restored again next time.
     */
    private void preloadSelfAds(@NonNull final PageType pageType, final AdPriorityQueue queue) {
        Observable.just(true).observeOn(AppSchedulers.background()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                List<SelfAdBean> list = SelfAdManager.getAdsByPosition(pageType);
                if (ValidationUtil.isCollectionNotEmpty(list)) {
                    for (SelfAdBean selfAdBean : list) {
                        // An ad offered since the queue was created is stored too; restoring it
                        // again would queue it twice.
                        if (isQueued(queue, selfAdBean.adId)) {
                            continue;
                        }
                        AdBean adBean = new AdBean(false);
                        adBean.setEcpm(selfAdBean.ecpm);
                        adBean.setExpireTime(selfAdBean.expiredTime);
                        adBean.setAdChannel(AdSource.ADSELF);
                        adBean.setAdScene(pageType);
                        adBean.setAdBean(selfAdBean);
                        // This flag also decides later deletion: poll removes the stored copy only
                        // when the flag is false or the scene is SPLASH.
                        adBean.setUsed(selfAdBean.isOnline());
                        boolean res = queue.offer(adBean);
                        // 不能插入，则清除
                        if (!res) {
                            SelfAdManager.deleteAd(selfAdBean);
                        }
                    }
                }

            }
        }, new Consumer<Throwable>() {
            // Errors from loading or offering are swallowed, and the queue simply stays without
            // the stored ads.
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        });
    }

    /**
     * Scans the queue's current contents and compares adId against self ads only, skipping ads
     * from other sources.
     */
    private static boolean isQueued(AdPriorityQueue queue, int adId) {
        for (AdBean queued : queue) {
            if (queued.getAdBean() instanceof SelfAdBean && ((SelfAdBean) queued.getAdBean()).adId == adId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AdBean poll(final @NonNull PageType pageType, long timeout) {
        // Called first so that the very first request for a page type can build its queue.
        createQueueIfAbsent(pageType);
        if (queues == null) return null;
        AdPriorityQueue queue = queues.get(pageType);
        if (queue != null) {
            try {
                // Blocks for up to timeout milliseconds and returns null if no ad arrives in that
                // time.
                AdBean item = queue.poll(timeout, TimeUnit.MILLISECONDS);
                if (item == null) {
                    AdStatsReporter.reportFetchFail(pageType);
                }else if(item.getAdChannel() == AdSource.ADSELF){
                    // Uses the same condition that decides whether offer stores the ad, so only
                    // records offer created get removed.
                    if(!item.isUsed() || item.getAdScene() == PageType.SPLASH) {
                        SelfAdManager.deleteAd((SelfAdBean) item.getAdBean());
                    }
                }
                return item;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public int size(@NonNull PageType pageType) {
        if (queues != null) {
            PriorityBlockingQueue queue = queues.get(pageType);
            if (queue != null) {
                return queue.size();
            }
        }
        return 0;
    }

    @Override
    public Observable<AdBean> pollAsync(final @NonNull PageType pageType, final long timeout) {

        // Nothing runs until subscription, and the poll then blocks the subscribing thread for up
        // to timeout milliseconds.
        return Observable.create(new ObservableOnSubscribe<AdBean>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<AdBean> e) throws Exception {
                createQueueIfAbsent(pageType);
                if (queues == null) {
                    // RxJava 2 rejects null items, so an AdBean built with true is emitted
                    // whenever no real ad is available.
                    e.onNext(new AdBean(true));
                    return;
                }
                AdPriorityQueue queue = queues.get(pageType);
                if (queue != null) {
                    AdBean item = null;
                    try {
                        item = queue.poll(timeout, TimeUnit.MILLISECONDS);
                        if(item != null){
                            item.isEmpty();
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    // An interrupt leaves item null, so it lands here too and counts as a fetch
                    // failure.
                    if (item == null) {
                        item = new AdBean(true);
                        AdStatsReporter.reportFetchFail(pageType);
                    }else if(item.getAdChannel() == AdSource.ADSELF){
                        if(!item.isUsed() || item.getAdScene() == PageType.SPLASH) {
                            SelfAdManager.deleteAd((SelfAdBean) item.getAdBean());
                        }
                    }
                    e.onNext(item);
                    return;
                }
                e.onNext(new AdBean(true));
            }
        });
    }


    @Override
    public synchronized boolean offer(@NonNull AdBean adBean) {
        PageType pageType = adBean.getAdScene();
        createQueueIfAbsent(pageType);
        AdPriorityQueue queue = queues.get(adBean.getAdScene());
        if (queue != null) {
            boolean b = queue.offer(adBean);
            if (b) {
                AdStatsReporter.reportFill(pageType, adBean.getAdChannel(), size(pageType), true);
                if (adBean.getAdChannel() == AdSource.ADSELF && (!adBean.isUsed() || adBean.getAdScene() == PageType.SPLASH)) {
                    SelfAdManager.insertAd((SelfAdBean) adBean.getAdBean());
                }
            }
            return b;
        } else {
            // Returned when the scene has no config, so no queue exists.
            return false;
        }
    }

    @Override
    public Observable<AdBean> pollBatchAsync(final @NonNull PageType pageType, final int times,
            final long timeout) {

        // The loop runs times + 1 polls, so times = 2 can emit up to 3 ads. It stops at the first
        // timeout. An InterruptedException is not caught here, so it leaves subscribe and reaches
        // the subscriber through onError.
        return Observable.create(new ObservableOnSubscribe<AdBean>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<AdBean> e) throws Exception {
                createQueueIfAbsent(pageType);
                if (queues == null) {
                    return;
                }
                AdPriorityQueue queue = queues.get(pageType);
                if (queue != null) {
                    for (int i = 0; i <= times; i++) {
                        AdBean item = queue.poll(timeout, TimeUnit.MILLISECONDS);
                        if (item == null) {
                            AdStatsReporter.reportFetchFail(pageType);
                            break;
                        }else if(item.getAdChannel() == AdSource.ADSELF){
                            if(!item.isUsed() || item.getAdScene() == PageType.SPLASH) {
                                SelfAdManager.deleteAd((SelfAdBean) item.getAdBean());
                            }
                        }
                        e.onNext(item);
                    }
                }
            }
        });
    }
    

    @Override
    public void setLoader(final QueueFactory loader) {
        this.loader = loader;
        
    }

    @Override
    public Observable<List<AdBean>> pollListAsync(@NonNull final PageType pageType, final int times,
            final long timeout) {

        // Same loop as pollBatchAsync, but results are collected and emitted once as a list. The
        // list is empty when no queue exists or the first poll times out, and an interrupt ends
        // the loop like a timeout.
        return Observable.create(new ObservableOnSubscribe<List<AdBean>>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<List<AdBean>> e) throws Exception {
                createQueueIfAbsent(pageType);
                List<AdBean> result = new ArrayList<>();
                if (queues != null) {
                    AdPriorityQueue queue = queues.get(pageType);
                    if (queue != null) {
                        for (int i = 0; i <= times; i++) {
                            AdBean item = null;
                            try {
                                item = queue.poll(timeout, TimeUnit.MILLISECONDS);
                            } catch (InterruptedException ex) {
                                ex.printStackTrace();
                            }
                            if (item == null) {
                                AdStatsReporter.reportFetchFail(pageType);
                                break;
                            }else if(item.getAdChannel() == AdSource.ADSELF){
                                if(!item.isUsed() || item.getAdScene() == PageType.SPLASH) {
                                    SelfAdManager.deleteAd((SelfAdBean) item.getAdBean());
                                }
                            }
                            result.add(item);
                        }
                    }
                }
                e.onNext(result);
            }
        });
    }

    @Override
    public synchronized void offerAll(@NonNull List<AdBean> adList) {
        for(AdBean item : adList){
            offer(item);
        }
    }
}
