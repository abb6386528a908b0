package app.ad.cache;

import app.ad.type.PageType;
import app.ads.listener.QueueFactory;
import app.bean.AdBean;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.List;

/**
 * 广告内存缓存池接口。
 *
 */
public interface AdCache {

    /**
     * 插入一条广告
     * @param adBean
     * @return 缓存是否接收这条广告
     */
    boolean offer(AdBean adBean);

    /**
     * 需要使用时取出来
     * @param pageType
     * @param timeout 等待时间，单位毫秒
     * @return
     */
    AdBean poll(@NonNull PageType pageType, long timeout);

    /**
     * 需要使用时取出来
     * @param pageType
     * @param timeout 等待时间，单位毫秒
     * @return
     */
    Observable<AdBean> pollAsync(@NonNull PageType pageType, long timeout);


    /**
     *
     * @param pageType
     * @param times 循环次数
     * @param timeout 等待时间，单位毫秒
     * @return
     */
    Observable<AdBean> pollBatchAsync(@NonNull PageType pageType, int times, long timeout);
    
    /**
     * 一次取出多条广告，以列表返回
     * @param pageType
     * @param times
     * @param timeout
     * @return
     */
    Observable<List<AdBean>> pollListAsync(@NonNull PageType pageType, int times, long timeout);

    /**
     * 缓存池当前大小
     * @param pageType
     * @return
     */
    int size(@NonNull PageType pageType);

    /**
     * Offers each ad in turn. Unlike offer, it does not report which ads were accepted.
     */
    void offerAll(List<AdBean> adList);
    
    /**
     * Supplies the per-page callback source for queues that the cache creates.
     */
    void setLoader(QueueFactory loader);
}
