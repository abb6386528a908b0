/*
 * Estimated eCPM for one channel, read from "name" and "ecpm"; a missing ecpm stays 0.0.
 */
package ad.data.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class EcpmInfoBean {

    /**
     * 渠道
     */
    @JSONField(name = "name")
    public String channel;

    /**
     * 渠道预估ecpm
     */
    @JSONField(name = "ecpm")
    public float ecpm;

    @Override
    public String toString() {
        return "EcpmInfoBean{" +
                "channel='" + channel + '\'' +
                ", ecpm=" + ecpm +
                '}';
    }
}
