/*
 * One entry of a cache pool's distribution list, giving how many cached ads a channel gets. It is
 * plain data with no bounds check, so cacheSize can be zero or negative.
 */
package app.config.pool;

import app.ad.type.AdSource;

public class ChannelDistribConfig {
    /**
     * 广告渠道
     */
    private AdSource adChannel;

    public AdSource getAdChannel() {
        return adChannel;
    }

    /**
     * 该渠道的缓存数量
     */
    private int cacheSize;

    public int getCacheSize() {
        return cacheSize;
    }

    public void setAdChannel(AdSource adChannel) {
        this.adChannel = adChannel;
    }

    public void setCacheSize(int cacheSize) {
        this.cacheSize = cacheSize;
    }

    @Override
    public String toString() {
        return "ChannelDistribConfig{" +
                "adChannel=" + adChannel +
                ", cacheSize=" + cacheSize +
                '}';
    }
}
