/*
 * Supplies news stats parameters; returning null leaves out newsExtra.
 */
package com.torsalio.video.modules.global.js;

import app.json.ParamMap;

public interface InfoListJsListener {

    ParamMap getNewsStatsParameter();

}
