package com.torsalio.video.modules.global.js;

public interface IDetailInterface {

    /**
     * This api be used to change author follow status
     *
     * @param args {status}
     */
    void changeAuthorStatus(final String method, final String args);

    /**
     * This api be used to get author follow status
     *
     * @param args String
     */
    void getAuthorStatus(final String method, final String args);

    void getNewsStatsParameter(final String method, final String args);

    /**
     * This api be used to open other author's followers
     *
     * @param args {authorId}
     */
    void showFollowMore(final String method, final String args);

}
