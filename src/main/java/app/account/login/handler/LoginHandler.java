package app.account.login.handler;

import android.app.Activity;

import app.account.data.model.LoginConfig;
import app.activity.result.ActivityHandler;

import g.b.d0;

/**
 * Base for handlers that run one login flow and report it through the given emitter.
 */
public abstract class LoginHandler<T> extends ActivityHandler {

  public abstract void login(Activity activity, d0<T> emitter, LoginConfig loginConfig);

}
