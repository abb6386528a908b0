/*
 * Declares the info-list page's request for news stats parameters.
 */
package com.torsalio.video.modules.global.js;

public interface IInfoListInterface {

    void getNewsStatsParameter(final String method, final String args);

}
