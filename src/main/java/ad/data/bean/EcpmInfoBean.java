package ad.data.bean;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

/**
 * One channel's ecpm estimate. ecpm is 0 when not set.
 */
@Keep
public class EcpmInfoBean {

    /**
     * 渠道
     */
    @b_2(name = "name")
    public String channel;

    /**
     * 渠道预估ecpm
     */
    @b_2(name = "ecpm")
    public float ecpm;

    @Override
    public String toString() {
        return "EcpmInfoBean{" +
                "channel='" + channel + '\'' +
                ", ecpm=" + ecpm +
                '}';
    }
}
