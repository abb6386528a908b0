/*
 * Carries one ad between the cache and the UI: the channel's raw ad object plus its channel,
 * format, scene, ecpm and expiry. A bean built with isEmpty true is the placeholder AdManager
 * returns when nothing is ready. getStyle derives a display style number from the channel and
 * either the scene or the wrapped ad's own style. isExpired compares expireTime with the wall
 * clock.
 */
package app.bean;

import app.ad.type.AdFormat;
import app.ad.type.AdSource;
import app.ad.type.PageType;
import ad.data.bean.SelfAdBean;

/**
 * 广告对象
 */
public class AdBean {

    /**
     * Only isEmpty is set here; isValid starts true, and every other field keeps its default until
     * a setter runs.
     */
    public AdBean(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * 是否被使用
     */
    private boolean used;

    /**
     * 是否可用
     */
    private boolean isValid = true;

    /**
     * 广告模块
     */
    private AdFormat adModule;

    /**
     * 广告渠道
     */
    private AdSource adChannel;

    /**
     * 渠道的广告数据
     */
    private Object adBean;

    /**
     * 竞争力
     */
    private float ecpm;

    /**
     * 过期时间
     */
    private long expireTime;

    /**
     * 空标志
     */
    private boolean isEmpty;

    /**
     * 广告场景
     */
    private PageType adScene;

    public Object getAdBean() {
        return adBean;
    }

    public AdSource getAdChannel() {
        return adChannel;
    }

    public PageType getAdScene() {
        return adScene;
    }

    public AdFormat getAdModule() {
        return adModule;
    }

    public float getEcpm() {
        return ecpm;
    }

    public long getExpireTime() {
        return expireTime;
    }

    /**
     * 按渠道和场景（或自有广告的样式）得到展示样式，无法识别时为-1
     */
    public int getStyle() {
        // Switches on the channel's ordinal, so reordering AdSource constants changes which branch
        // runs. For ordinal 0, NEWS_FEED or VIDEO_FEED gives 7, DETAIL 9, RELATED 8 and VIDEO_DARK
        // 10; any other scene gives -1. Any ordinal other than 0 or 1 also gives -1. adChannel
        // must be set, and ordinal 0 needs a non-null adScene, since switching on a null enum
        // throws.
        int adChannelNum = adChannel.ordinal();
        int style = -1;
        switch (adChannelNum) {
            case 0:
                switch (adScene) {
                    case NEWS_FEED:
                    case VIDEO_FEED:
                        style = 7;
                        break;
                    case DETAIL:
                        style = 9;
                        break;
                    case RELATED:
                        style = 8;
                        break;
                    case VIDEO_DARK:
                        style = 10;
                        break;
                }
                break;
            case 1:
                // For ordinal 1, adBean must hold a SelfAdBean. For example, its style 8 becomes
                // 4, while unlisted styles such as 7 become 0 rather than -1.
                SelfAdBean selfAdBean = (SelfAdBean) adBean;
                switch (selfAdBean.style) {
                    case 4:
                        style = 1;
                        break;
                    case 5:
                        style = 2;
                        break;
                    case 6:
                        style = 3;
                        break;
                    case 8:
                        style = 4;
                        break;
                    case 9:
                        style = 5;
                        break;
                    case 10:
                        style = 6;
                        break;
                    default:
                        style = 0;
                        break;
                }
                break;
        }
        return style;
    }

    public boolean isEmpty() {
        return isEmpty;
    }

    /**
     * A bean counts as expired only when the current time is strictly later than expireTime. With
     * the default expireTime of 0, a bean whose expiry was never set is always expired.
     */
    public boolean isExpired() {
        long now = System.currentTimeMillis();
        long expire = getExpireTime();
        return now > expire;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setAdBean(Object adBean) {
        this.adBean = adBean;
    }

    public void setAdChannel(AdSource adChannel) {
        this.adChannel = adChannel;
    }

    public void setAdScene(PageType adScene) {
        this.adScene = adScene;
    }

    public void setAdModule(AdFormat adModule) {
        this.adModule = adModule;
    }

    public void setEcpm(float ecpm) {
        this.ecpm = ecpm;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
    }

    public void setExpireTime(long expire) {
        expireTime = expire;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    @Override
    public String toString() {
        // Calls getStyle when a channel is set, so it throws in the same null scene and cast cases.
        return "IAdBean{" +
                "adModule=" + adScene +
                ", adChannel=" + adChannel +
                ", adBean=" + adBean +
                ", ecpm=" + ecpm +
                ", expireTime=" + expireTime +
                ", isEmpty=" + isEmpty +
                ", style =" + (adChannel == null ? -1 : getStyle()) +
                '}';
    }

    /**
     * Leaves isEmpty false, unlike the placeholder built with true.
     */
    public AdBean() {
    }
}
