/*
 * Filter settings for reported events, read by fastjson from the keys isFilter and events.
 * toString writes the event list as JSON text, so a null list prints as null.
 */
package com.obvelia.stats.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 上报事件的过滤配置
 */
public class FilterEventsConfig {
    @JSONField(name = "isFilter")
    public boolean isFilter;

    /**
     * 事件列表
     */
    @JSONField(name = "events")
    public List<String> events;

    @Override
    public String toString() {
        return "FilterEventsConfig{" +
            "isFilter=" + isFilter +
            ", events=" + JSON.toJSONString(events) +
            '}';
    }
}
