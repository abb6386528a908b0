/*
 * The login-v4 result; fastjson fills each String from its named key and leaves it null when the
 * key is absent.
 */
package com.torsalio.video.modules.login.module.entry;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class SilentLoginInfo {
    @JSONField(name = "expires")
    public String expires;
    @JSONField(name = "refresh")
    public String refresh;
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "sid")
    public String sid;
}
