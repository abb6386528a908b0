/*
 * Reports taps on side-menu entries: the comment list, follow list, logout, storage management,
 * message center and subscription preferences. Each static method sends its event twice, with the
 * same name both times. The first send is a ReportEventData that carries only the caller's
 * SourceBean, through onEventRecNew. The second is a bare EventBean with no params, through
 * onEvent. No extend map is built anywhere in this class.
 */
package app.report.event;

import com.obvelia.stats.BaseStatsManager;
import com.obvelia.stats.common.ReportEventData;

import app.stats.event.StatsManager;
import app.trace.source.SourceBean;

/**
 * 侧边栏菜单事件上报类
 * <p>
 */
public class SlideMenuEvents {

    /**
     * The private constructor keeps this static-only helper from being instantiated.
     */
    private SlideMenuEvents() {
    }

    /**
     * 评论列表
     *
     * @param sourceBean 跳转来源
     */
    public static void reportSlideCommentList(final SourceBean sourceBean) {
        // The SourceBean is the only payload, so without it this event would hold nothing but its
        // name.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("slide_comment_list")
                        .setSourceBean(sourceBean)
                        .build());
        // The EventBean has no params, so on this channel the menu taps are told apart only by
        // event name.
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("slide_comment_list")
                        .build());
    }

    /**
     * 关注列表
     *
     * @param sourceBean 跳转来源
     */
    public static void reportSlideFollowList(final SourceBean sourceBean) {
        // Same two-send pattern under the name slide_follow_list.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("slide_follow_list")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("slide_follow_list")
                        .build());
    }

    /**
     * 退出登录
     *
     * @param sourceBean 跳转来源
     */
    public static void reportSlideLogout(final SourceBean sourceBean) {
        // The logout tap is reported with its jump source; this method does not log the user out
        // itself.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("slide_logout")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("slide_logout")
                        .build());
    }

    /**
     * 管理存储空间
     *
     * @param sourceBean 跳转来源
     */
    public static void reportSlideManageStorage(final SourceBean sourceBean) {
        // Same pattern; the event name is the only difference from the other entries.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("slide_manage_storage")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("slide_manage_storage")
                        .build());
    }

    /**
     * 消息中心
     *
     * @param sourceBean 跳转来源
     */
    public static void reportSlideMessageCenter(final SourceBean sourceBean) {
        // Same pattern under the name slide_message_center.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("slide_message_center")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("slide_message_center")
                        .build());
    }

    /**
     * 订阅偏好设置
     *
     * @param sourceBean 跳转来源
     */
    public static void reportSlidePreference(final SourceBean sourceBean) {
        // Same pattern under the name slide_preference.
        StatsManager.getInstance()
                .onEventRecNew(new ReportEventData.Builder()
                        .setEvent("slide_preference")
                        .setSourceBean(sourceBean)
                        .build());
        StatsManager.getInstance()
                .onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("slide_preference")
                        .build());
    }
}
