/*
 * Lists the login permissions to request, defaulting to public_profile and email when the JSON
 * omits the list.
 */
package app.config.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Arrays;
import java.util.List;

public class LoginConfig {

    @JSONField(name = "loginPermissions")
    public List<String> loginPermissions = Arrays.asList(new String[]{"public_profile", "email"});
}
