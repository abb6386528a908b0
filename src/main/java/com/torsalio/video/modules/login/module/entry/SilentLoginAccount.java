package com.torsalio.video.modules.login.module.entry;

import androidx.annotation.Keep;

import f.b.a.k.b_2;

@Keep
public class SilentLoginAccount {
    /**
     * Each annotated name equals its field name. Keep both in step when renaming.
     */
    @b_2(name = "sid")
    public String sid;
    @b_2(name = "gaid")
    public String gaid;
    @b_2(name = "dpid")
    public String dpid;
    @b_2(name = "user_name")
    public String user_name;
    @b_2(name = "face")
    public String face;
    @b_2(name = "user_from")
    public int user_from;
}
