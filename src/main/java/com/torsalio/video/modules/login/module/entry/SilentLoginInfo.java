package com.torsalio.video.modules.login.module.entry;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

@Keep
public class SilentLoginInfo {
    /**
     * These are the same four strings that SilentJsonBeans holds.
     */
    @b_2(name = "expires")
    public String expires;
    @b_2(name = "refresh")
    public String refresh;
    @b_2(name = "token")
    public String token;
    @b_2(name = "sid")
    public String sid;
}
