/*
 * Cache settings for one module: a cache size for each channel, read from "caches", plus a request
 * size limit; toString prints both.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

@Keep
public class CacheConfBean {

    @JSONField(name = "caches")
    public List<ChannelCacheConfigBean> channelConfList;

    @JSONField(name = "reqSizeLimit")
    public int reqSizeLimit;

    @Override
	public String toString() {
		return "CacheConfBean{" +
				"channelConfList=" + channelConfList +
				", reqSizeLimit=" + reqSizeLimit +
				'}';
	}
}
