/*
 * Keeps one placement's ads in priority order set by a chain of comparators and refuses expired
 * ads on insert. The timed poll also drops expired or invalid ads. After each change an optional
 * callback hears the new size, and after a poll it also gets a signal when the size is at or under
 * the threshold.
 */
package app.ads.queue;

import app.bean.AdBean;
import app.ad.type.PageType;
import app.ads.listener.QueueCallback;
import ad.sort.AdComparator;
import app.ads.stats.AdStatsReporter;

import androidx.annotation.NonNull;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AdPriorityQueue extends PriorityBlockingQueue<AdBean> {

    public static final String TAG = new StringBuilder().append("ad@").append(AdPriorityQueue.class.getSimpleName()).toString();

    // 广告位名称
    private PageType placement;
    // 队列阈值
    private int threshold = 0;
    // 队列回调
    private QueueCallback callback;

    public AdPriorityQueue(PageType placement, int capacity, @NonNull List<AdComparator> comparators) {
        // Comparators are tried in list order and the first non-zero result wins; an empty list
        // treats all ads as equal. The capacity is only the initial size, because
        // PriorityBlockingQueue grows as needed.
        super(capacity, new Comparator<AdBean>() {
            @Override
            public int compare(AdBean o1, AdBean o2) {
                for (AdComparator comparator : comparators) {
                    int result = comparator.compare(o1, o2);
                    if (result != 0) {
                        return result;
                    }
                }
                return 0;
            }
        });
        this.placement = placement;
    }

    @Override
    public boolean offer(AdBean adBean) {
        // Expired ads are reported and dropped without a size callback. add and put also pass
        // through here.
        if (adBean.isExpired()) {
            AdStatsReporter.reportInvalid(adBean.getAdScene(), adBean.getAdChannel());
            return false;
        }
        boolean offer = super.offer(adBean);
        if (callback != null) {
            callback.onSizeChanged(placement, size());
        }
        return offer;
    }

    @Override
    public AdBean poll() {
        // Callbacks fire even when the queue was empty and null is returned. With the default
        // threshold of 0, an empty queue always signals below threshold.
        AdBean adBean = super.poll();
        if (callback != null) {
            callback.onSizeChanged(placement, size());
            if (size() <= threshold) {
                callback.onBelowThreshold(placement);
            }
        }
        return adBean;
    }

    @Override
    public AdBean poll(long timeout, TimeUnit unit) throws InterruptedException {
        AdBean adBean;
        do {
            // Each retry waits the full timeout again, so the total wait can exceed it. Skipped
            // ads are not reported.
            adBean = super.poll(timeout, unit);
            // 如果出队的广告是无效的（过期或无效），则继续循环
        } while (adBean != null && (adBean.isExpired() || !adBean.isValid()));
        if (callback != null) {
            callback.onSizeChanged(placement, size());
            if (size() <= threshold) {
                callback.onBelowThreshold(placement);
            }
        }
        return adBean;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setCallback(QueueCallback callback) {
        this.callback = callback;
    }

}
