/*
 * Describes a cache pool: a per-channel distribution list, a total pool size and a minimum
 * threshold. minimumThreshold has no ordinary setter, so it is 0 on a new instance and is still 0
 * after resetMinimumThreshold.
 */
package app.config.pool;

import java.util.List;

public class CachePoolConfig {

    /**
     * 各渠道的缓存分配
     */
    private List<ChannelDistribConfig> distribConfigList;
    private int minimumThreshold;
    /**
     * 缓存广告池总大小
     */
    private int mMaxPoolSize;

    /**
     * Returns the stored list itself, which is null until the setter has run.
     */
    public List<ChannelDistribConfig> getDistribConfigList() {
        return distribConfigList;
    }

    public int getMMaxPoolSize() {
        return mMaxPoolSize;
    }

    public int getMinimumThreshold() {
        return minimumThreshold;
    }

    public void setDistribConfigList(List<ChannelDistribConfig> distribConfigList) {
        this.distribConfigList = distribConfigList;
    }

    public void setMMaxPoolSize(int mMaxPoolSize) {
        this.mMaxPoolSize = mMaxPoolSize;
    }

    /**
     * 参数被忽略，始终置为0
     */
    public void resetMinimumThreshold(int minimumThreshold) {
        this.minimumThreshold = 0;
    }

    @Override
    public String toString() {
        return "CachePoolConfig{" +
                "distribConfigList=" + distribConfigList +
                ", minimumThreshold=" + minimumThreshold +
                ", mMaxPoolSize=" + mMaxPoolSize +
                '}';
    }
}
