/*
 * Defines the contract for a login flow that takes an activity and a config and reports its result
 * through an RxJava emitter.
 */
package app.account.login.handler;

import android.app.Activity;

import app.account.data.model.LoginConfig;
import app.activity.result.ActivityHandler;

import io.reactivex.ObservableEmitter;

public abstract class LoginHandler<T> extends ActivityHandler {

  public abstract void login(Activity activity, ObservableEmitter<T> emitter, LoginConfig loginConfig);

}
