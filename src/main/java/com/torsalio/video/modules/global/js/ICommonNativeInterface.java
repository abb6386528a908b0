package com.torsalio.video.modules.global.js;

public interface ICommonNativeInterface {

    @Deprecated
    void getAppInfo(final String method, final String args);

    void getClientInfo(final String method, final String args);

    @Deprecated
    void getCountry(final String method, final String args);

    @Deprecated
    void getDeviceId(final String method, final String args);

    @Deprecated
    void getDeviceInfo(final String method, final String args);

    /**
     * This api be used to report log
     *
     * @param arg {eventName : eventNameString}
     */
    void recordLog(final String method, final String arg);

    /**
     * @param arg {list : listInfo}
     */
    void reportImpList(final String method, final String arg);

    /**
     * @param arg {list : validListInfo}
     */
    void reportImpValidList(final String method, final String arg);

    /**
     * @param arg {cmd : cmdString}
     */
    void reportRecommend(final String method, final String arg);


}
