package com.obvelia.stats.params;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface StatsParamsKey {

    /**
     * Marks a page-environment value: where the reported page runs. The app's own screens report
     * "app".
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PageEnv {
        String APP = "app";
    }
}
