/*
 * One channel's cache entry, where JSON "name" fills channel and "size" fills size; a missing size
 * stays 0.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class ChannelCacheConfigBean {

    @JSONField(name = "name")
    public String channel;

    @JSONField(name = "size")
    public int size;

    @Override
    public String toString() {
        return "ChannelCacheConfigBean{" +
                "channel='" + channel + '\'' +
                ", size=" + size +
                '}';
    }
}
