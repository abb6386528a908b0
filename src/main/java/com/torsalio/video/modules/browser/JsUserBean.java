package com.torsalio.video.modules.browser;

import androidx.annotation.Keep;

import app.account.data.model.Account2;

/**
 * The signed-in user as web pages receive it (getLoginInfo, getClientInfo, login results). A null
 * account gives an empty bean.
 */
@Keep
public class JsUserBean {

    public String sid;
    public String token;
    public String userId;
    public String userName;
    public String headPortrait;

    public JsUserBean(Account2 account) {
        if (account == null) {
            return;
        }
        sid = account.sid;
        token = account.accessToken;
        if (account.profile != null) {
            userId = account.profile.userId;
            userName = account.profile.userName;
            headPortrait = account.profile.headPortrait;
        }
    }
}
