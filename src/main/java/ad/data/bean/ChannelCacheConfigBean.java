package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

/**
 * One channel name and its size, such as "admob" with 5 in the sample data.
 */
@Keep
public class ChannelCacheConfigBean {

    @b_2(name = "name")
    public String channel;

    @b_2(name = "size")
    public int size;

    @Override
    public String toString() {
        return "ChannelCacheConfigBean{" +
                "channel='" + channel + '\'' +
                ", size=" + size +
                '}';
    }
}
