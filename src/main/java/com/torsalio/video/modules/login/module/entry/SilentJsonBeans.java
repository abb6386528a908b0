/*
 * A mutable holder that joins the login fields expires, refresh, sid and token with a nested
 * SilentProfile, a userFrom int and a hasAccout flag. It has only plain getters and setters with
 * no checks.
 */
package com.torsalio.video.modules.login.module.entry;

import androidx.annotation.Keep;

@Keep
public class SilentJsonBeans {

    private String expires;
    /**
     * Null until setProfile_ is called; callers must check before reading its fields.
     */
    private SilentProfile profile_;
    private String refresh;
    private String sid;
    private String token;
    private int userFrom;

    /**
     * Defaults to false until setHasAccout sets it.
     */
    private boolean hasAccout;

    public String getExpires() {
        return expires;
    }

    public SilentProfile getProfile_() {
        return profile_;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public int getUserFrom() {
        return userFrom;
    }

    public boolean isHasAccout() {
        return hasAccout;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setHasAccout(boolean hasAccout) {
        this.hasAccout = hasAccout;
    }

    public void setProfile_(SilentProfile profile_) {
        this.profile_ = profile_;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserFrom(int userFrom) {
        this.userFrom = userFrom;
    }
}
