/*
 * Maps the get-account-v4 response onto public fields; each JSONField name tells fastjson which
 * JSON key fills the field.
 */
package com.torsalio.video.modules.login.module.entry;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class SilentLoginAccount {
    @JSONField(name = "sid")
    public String sid;
    @JSONField(name = "gaid")
    public String gaid;
    @JSONField(name = "dpid")
    public String dpid;
    @JSONField(name = "user_name")
    public String user_name;
    @JSONField(name = "face")
    public String face;
    /**
     * Stays 0 when the key is absent.
     */
    @JSONField(name = "user_from")
    public int user_from;
}
