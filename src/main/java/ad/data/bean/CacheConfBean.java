package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

import java.util.List;

/**
 * Per-channel cache sizes plus a limit. The sample data gives admob 5, adSelf 3 and reqSizeLimit
 * 1.
 */
@Keep
public class CacheConfBean {

    @b_2(name = "caches")
    public List<ChannelCacheConfigBean> channelConfList;

    @b_2(name = "reqSizeLimit")
    public int reqSizeLimit;

    @Override
	public String toString() {
		return "CacheConfBean{" +
				"channelConfList=" + channelConfList +
				", reqSizeLimit=" + reqSizeLimit +
				'}';
	}
}
