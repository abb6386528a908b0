/*
 * One module's ad strategy as read from JSON: cache sizes, request settings, sort rules, feed
 * position and a raw display strategy. generateFakeData fills this instance in place with sample
 * values and returns it, so it can be chained straight after the constructor. The sample sets
 * every part except displayConfigBean, which stays null.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

@Keep
public class ModuleConfBean {

    @JSONField(name = "name")
    public String moduleName;

    @JSONField(name = "cache")
    public CacheConfBean cacheConfBean;

    @JSONField(name = "req")
    public ReqConfBean reqConfBean;

    @JSONField(name = "sorts")
    public List<SortConfBean> sortConfBeans;

    @JSONField(name = "position")
    public PositionConfBean positionConfBean;

    @JSONField(name = "display")
    public DisplayConfBean displayConfigBean;

    /**
     * Overwrites the fields of this instance rather than building a new one; the module argument
     * only sets moduleName.
     */
    public ModuleConfBean generateFakeData(String module) {
        moduleName = module;

        //cache
        CacheConfBean cacheConfBean = new CacheConfBean();
        // Two channel entries are cached in the sample: "admob" with size 5 and "adSelf" with size
        // 3.
        ArrayList<ChannelCacheConfigBean> channelCaches = new ArrayList<>();
        ChannelCacheConfigBean admobCache = new ChannelCacheConfigBean();
        admobCache.channel = "admob";
        admobCache.size = 5;
        channelCaches.add(admobCache);
        ChannelCacheConfigBean selfCache = new ChannelCacheConfigBean();
        selfCache.channel = "adSelf";
        selfCache.size = 3;
        channelCaches.add(selfCache);
        cacheConfBean.channelConfList = channelCaches;
        // The sample request size limit is 1.
        cacheConfBean.reqSizeLimit = 1;
        this.cacheConfBean = cacheConfBean;

        //req
        ReqConfBean reqConfBean = new ReqConfBean();
        // 60 * 60 gives an interval of 3600, and the scenes list is 1, 2, 3.
        reqConfBean.reqInterval = 60 * 60;
        ArrayList<Integer> reqScenes = new ArrayList<>();
        reqScenes.add(1);
        reqScenes.add(2);
        reqScenes.add(3);
        reqConfBean.reqScene = reqScenes;
        this.reqConfBean = reqConfBean;

        //sort
        ArrayList<SortConfBean> sorts = new ArrayList<>();
        // Sort rules are stored in list order: ecpm "desc", then expireTime "asc", then channel
        // "custom".
        SortConfBean ecpmSort = new SortConfBean();
        ecpmSort.name = "ecpm";
        ecpmSort.order = "desc";
        sorts.add(ecpmSort);
        SortConfBean expireSort = new SortConfBean();
        expireSort.name = "expireTime";
        expireSort.order = "asc";
        sorts.add(expireSort);
        SortConfBean channelSort = new SortConfBean();
        channelSort.name = "channel";
        channelSort.order = "custom";
        // Only the "custom" rule gets a rankList, which names the channels in rank order; the
        // other two rules leave it null.
        ArrayList<String> channelRank = new ArrayList<>();
        channelRank.add("admob");
        channelRank.add("adself");
        channelSort.rankList = channelRank;
        sorts.add(channelSort);
        this.sortConfBeans = sorts;

        //position
        PositionConfBean positionConfBean = new PositionConfBean();
        // The sample starts at position 1 with a gap of 10 and leaves page at 0.
        positionConfBean.startPosition = 1;
        positionConfBean.adGap = 10;
        this.positionConfBean = positionConfBean;

        return this;
    }

    @Override
    public String toString() {
        return "ModuleConfBean{" +
                "moduleName='" + moduleName + '\'' +
                ", cacheConfBean=" + cacheConfBean +
                ", reqConfBean=" + reqConfBean +
                ", sortConfBeans=" + sortConfBeans +
                ", positionConfBean=" + positionConfBean +
                '}';
    }
}
