/*
 * Adds the target user id, read from key `uid`, to the pop-up config.
 */
package app.pop.config.user;

import app.pop.config.PopConfig;

import com.alibaba.fastjson.annotation.JSONField;

public class UserPopConfig extends PopConfig {

    @JSONField(name = "uid")
    public String userId;

}
