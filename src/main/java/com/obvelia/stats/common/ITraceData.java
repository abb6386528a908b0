/*
 * Supplies a trace's route, route array, app source and page source. UseTime copies the app source
 * and route array when it is built.
 */
package com.obvelia.stats.common;

public interface ITraceData {

    /**
     * 获取route路径
     */
    String getRouteSource();

    /**
     * 获取route路径Array
     */
    String getRouteSourceArray();

    /**
     * 获取app来源
     */
    String getAppSource();

    /**
     * 获取页面来源
     */
    String getPageSource();
}
