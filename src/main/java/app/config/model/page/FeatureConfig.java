/*
 * Holds page feature settings from the "feature" remote key; each of the two objects is null when
 * its JSON key is absent.
 */
package app.config.model.page;

import com.alibaba.fastjson.annotation.JSONField;

public class FeatureConfig {

    @JSONField(name = "detail_back_home_5_1")
    public PageButtonConfig backHome;

    @JSONField(name = "float_icon_5_3")
    public FloatIconConfig floatIcon;
}
