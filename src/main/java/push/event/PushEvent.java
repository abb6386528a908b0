/*
 * Lists push lifecycle events for the FCM and pull channels: arrivals, valid impressions, clicks
 * and cancellations, plus request, response, token, sign-in, country, version and app-alive
 * events. Each carries a fixed integer code from 0 to 18, in declaration order.
 */
package push.event;

public enum PushEvent {
    /**
     * 推送到达
     */
    FCM_ARRIVE(0),
    /**
     * 拉取下载
     */
    PULL_ARRIVE(1),
    /*
     * FCM统计有效果
     */
    FCM_IMP_VALID(2),
    /*
     * PULL统计有效果
     */
    PULL_IMP_VALID(3),
    /**
     * FCM推送点击
     */
    FCM_CLICK(4),
    /**
     * PULL推送点击
     */
    PULL_CLICK(5),

    /*
     * FCM推送被取消
     */
    FCM_CANCEL(6),

    /*
     * 拉取推送被取消
     */
    PULL_CANCEL(7),

    PUSH_REQUEST(8),

    PUSH_RESPONSE(9),

    FIREBASE_GET_TOKEN(10),

    FIREBASE_GET_TOKEN_FAILED(11),

    APP_ALIVE(12),

    SIGN_OUT(13),
    SIGN_IN(14),

    CHANGE_COUNTRY(15),

    ON_NEW_TOKEN(16),

    INIT_PUSH_REGISTER(17),

    CHANGE_VERSION(18);

    public int code;

    PushEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
