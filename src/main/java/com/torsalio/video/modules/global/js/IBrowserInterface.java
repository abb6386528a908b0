package com.torsalio.video.modules.global.js;

public interface IBrowserInterface {

    /**
     * This api create download task and start downloading
     */
    void createDownloadTask(String callBack, String downloadInfo);

    /**
     * This api open our page on facebook
     */
    void findUsOnFacebook();

    /**
     * This api close browser
     */
    void finish();

    /**
     * This api get login info
     */
    void getLoginInfo(String callBack, String arg);

    void getNewsStatsParameter(String callBack, String arg);

    /**
     * This api be used to open setting page
     */
    void openSettingActivity();

    /**
     * This api be used to refresh token
     */
    void refreshToken(String callBack, String arg);

    /**
     * This api be used to share content
     */
    void shareActivity(String callBack, String shareInfo);

    /**
     * This api be used to show login dialog
     */
    void showLoginDialog(String callBack, String dialogInfo);

}
