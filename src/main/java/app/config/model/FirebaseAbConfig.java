/*
 * Carries the A/B group name from the "firebaseAB" key; "LocalDefault" remains when the JSON lacks
 * a group.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

public class FirebaseAbConfig {

    /**
     * 默认Ab分组
     */
    public static final String DEFAULT_GROUP = "LocalDefault";

    @JSONField(name = "group")
    public String group = DEFAULT_GROUP;
}
