/*
 * Holds the head_portrait and user_name strings used as SilentJsonBeans.profile_; both stay null
 * until their setters are called.
 */
package com.torsalio.video.modules.login.module.entry;

import androidx.annotation.Keep;

@Keep
public class SilentProfile {

    private String head_portrait;
    private String user_name;

    public String getHead_portrait() {
        return head_portrait;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setHead_portrait(String head_portrait) {
        this.head_portrait = head_portrait;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
