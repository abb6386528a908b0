/*
 * Pairs an ad channel with its ecpm value. The fields are public as well as exposed through
 * getters and setters, so either route can change them.
 */
package app.config.ecpm;

import app.ad.type.AdSource;

public class EcpmConfig {
    /**
     * 渠道对应ecpm
     */
    public  AdSource channel;
    public  float ecpm;

    public AdSource getChannel() {
        return channel;
    }

    public float getEcpm() {
        return ecpm;
    }

    public void setChannel(AdSource channel) {
        this.channel = channel;
    }

    public void setEcpm(float ecpm) {
        this.ecpm = ecpm;
    }

    @Override
    public String toString() {
        return "EcpmConfig{" +
                "channel=" + channel +
                ", ecpm=" + ecpm +
                '}';
    }
}
