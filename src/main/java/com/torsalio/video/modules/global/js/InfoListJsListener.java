package com.torsalio.video.modules.global.js;

import common.json.core.ParamMap;

public interface InfoListJsListener {

    ParamMap getNewsStatsParameter();

}
