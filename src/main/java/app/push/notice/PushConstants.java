/*
 * Constants for push handling: status codes for messages, on/off switch values, key strings for
 * extras, broadcasts, news settings and reports, plus a retry limit and a single-message flag. As
 * interface members they are implicitly public, static and final, and the nested interfaces group
 * keys by area.
 */
package app.push.notice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface PushConstants {

    /**
     * Source-retained, so the annotation leaves nothing in compiled classes and only groups the
     * status ints. The numbers skip 6. STATE_ONE (1) is the value processPushMessages stores in a
     * message's status before showing it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PushFlag {
        /**
         * 未读
         */
        int STATE_ZERO = 0;
        /**
         * 已读
         */
        int STATE_ONE = 1;
        /**
         * 点击返回未读
         */
        @Deprecated
        int STATE_TWO = 2;
        /**
         * 点击返回已读
         */
        @Deprecated
        int STATE_THREE = 3;
        /**
         * 上报
         */
        int STATE_FOUR = 4;
        /**
         * 显示
         */
        int STATE_FIVE = 5;
        /**
         * 只有一条
         */
        int STATE_SEVEN = 7;
        /**
         * 多条的第一条
         */
        int STATE_EIGHT = 8;
        /**
         * 多条的剩下的条数
         */
        int STATE_NINE = 9;
    }

    /**
     * 配置开关
     */
    interface SwitchValue {
        String ON = "on";
        String OFF = "off";
    }
    /**
     * content TAG
     */
    String TAG_PREFIX = "PU@";

    /**
     * 是否显示新闻推送
     */
    String POP_NEWS_SHOW_TYPE = "popNewsShowType";

    /**
     * 新闻类型
     */
    String NEWS = "news";

    /**
     * 新闻json
     */
    String NEWS_LIST_JSON = "newsListJson";

    String TYPE = "type";

    /**
     * MESSAGE_ID and PUSH_ID are snake_case, while most other keys here are camelCase.
     */
    String MESSAGE_ID = "message_id";

    String PUSH_ID = "push_id";

    String EXTRA = "extra";
    /**
     * 是否需要上报
     */
    String REPORT_ACTION = "reportAction";

    // 拉取消息的字段

    /**
     * 消息信息
     */
    String PULL_MSG = "pullMsg";
    /**
     * 消息的请求code
     */
    String REQUEST_CODE = "requestCode";
    /**
     * 更多消息
     */
    String MORE = "more";
    /**
     * 拉取id
     */
    String PULL_ID = "pull_id";
    /**
     * 是否点击内通知栏
     */
    String CLICK_NOTIFICATION = "clickNotification";
    /**
     * 内拉通知栏id
     */
    String NOTIFICATION_ID = "notificationId";
    /**
     * Capitalized "NotificationType", unlike the camelCase "notificationId" above.
     */
    String NOTIFICATION_TYPE = "NotificationType";

    /**
     * push单个和多个消息展示
     */
    int FLAG_SINGLE = 1;

    /**
     * 最大上传次数
     */
    int MAX_RETRY_COUNT = 6;

    /**
     * 推送消息 广播 key
     */
    String PUSH_NOTICE_MSG = "push_notice_msg";
    /**
     * 推送消息类型 key
     */
    String PUSH_NOTICE_MSG_TYPE_KEY = "key_push_notice_msg_type";

    /**
     * 单条
     */
    String PUSH_NOTICE_MSG_SINGLE = "push_notice_msg_single";

    /**
     * 多条
     */
    String PUSH_NOTICE_MSG_MORE = "push_notice_msg_more";

    interface NewsBarKeys {

        /**
         * 刷新等待时间
         */
        String REFRESH_SUCCESS_DURATION = "newsbar_refresh_success_duration";
        /**
         * 点击刷新
         */
        String REFRESH_CLICK = "newsbar_refresh_click";
        /**
         * 刷新结果
         */
        String REFRESH_CLICK_RESULT = "newsbar_refresh_click_result";
        /**
         * 消息轮播开关
         */
        String SETTINGS_SWITCH = "settings_newsbar_switch";
    }

    interface NewsKeys {
        String NEWS_ID = "newsid";

        String STATUS = "status";

        String SWITCH = "switch";

        String DURATION = "duration";
    }

    /**
     * 上报的容器
     */
    interface ReportKeys {

        /**
         * Values are capitalized ("Channel", "UserLanguage", "UserCountryCode"), unlike most keys
         * in this interface.
         */
        interface UserInfoKeys {
            /**
             * 渠道
             */
            String CHANNEL = "Channel";
            /**
             * 语言
             */
            String USER_LANGUAGE = "UserLanguage";
            /**
             * 国家
             */
            String USER_COUNTRY_CODE = "UserCountryCode";
        }
    }
}
