/*
 * Callbacks the news detail bridge uses to read and change author follow state and to fetch stats
 * parameters.
 */
package com.torsalio.video.modules.global.js;

import app.json.ParamMap;

public interface NewsDetailJsListener {

    void changeAuthorStatus(boolean status, String method);

    void showFollowMore(String authorId);

    /**
     * 获取作者关注状态
     *
     * @return boolean 是否已经关注
     */
    boolean getAuthorStatus();

    ParamMap getNewsStatsParameter();

}
