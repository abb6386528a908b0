package app.config.model.page;

import f.b.a.k.b_2;

/**
 * Read under the "feature" key by CacheClient.getFeatureConfig. Both members stay null until
 * assigned.
 */
public class FeatureConfig {

    @b_2(name = "detail_back_home_5_1")
    public PageButtonConfig backHome;

    @b_2(name = "float_icon_5_3")
    public FloatIconConfig floatIcon;
}
