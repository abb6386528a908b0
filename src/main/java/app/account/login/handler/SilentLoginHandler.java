/*
 * Runs a login through a SilentLoginFragment dialog and turns its outcome into one RxJava signal.
 * login stores the emitter, cancels any dialog already found under the fragment's tag, then shows
 * a new one whose listeners route through the static notify methods. emitError and emitSuccess
 * each clear the stored emitter before signalling, so only the first outcome reaches the
 * subscriber. handleLoginResult maps an activity result onto the same path.
 */
package app.account.login.handler;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.modules.account.data.exception.AccountException;
import com.torsalio.video.modules.login.view.SilentLoginFragment;

import app.account.data.model.Account2;
import app.account.data.model.DataResult;
import app.account.data.model.LoginConfig;
import app.account.data.model.LoginResult;

import io.reactivex.ObservableEmitter;

public class SilentLoginHandler extends LoginHandler<DataResult<Account2>> {

  /**
   * Held until the dialog answers, so the caller's result chain stays reachable while it is open,
   * and dropped once the result is sent.
   */
  private ObservableEmitter<DataResult<Account2>> callback;

  /**
   * Precedence runs in this order: cancellation first (code 1), then a given exception, then the
   * account. When none of these is present, the result is a code 2 error.
   */
  private void dispatchResult(boolean cancelled, Account2 account,
      AccountException exception) {
    if (cancelled) {
      emitError(AccountException.create(1, "login cancel"));
    } else {
      if (exception != null) {
        emitError(exception);
      } else {
        if (account != null) {
          emitSuccess(DataResult.success(account));
        } else {
          emitError(AccountException.create(2, "login error"));
        }
      }
    }
  }

  /**
   * Does nothing if login never stored an emitter or the result was already sent.
   */
  private void emitError(AccountException exception) {
    if (callback != null) {
      // The field is cleared before onError, so a callback that fires during or after it finds
      // null and does nothing.
      ObservableEmitter<DataResult<Account2>> emitter = callback;
      callback = null;
      emitter.onError(exception);
    }
  }

  private void emitSuccess(DataResult<Account2> data) {
    if (callback != null) {
      ObservableEmitter<DataResult<Account2>> emitter = callback;
      callback = null;
      emitter.onNext(data);
      emitter.onComplete();
    }
  }

  /**
   * An empty or missing JSON extra gives a code 2 error. RESULT_OK yields the account only when
   * the status is SUCCESS, and RESULT_CANCELED cancels. Any other code leaves all three values
   * empty, which dispatchResult turns into a code 2 error. The method returns true in every case.
   */
  private boolean handleLoginResult(int code, Intent data) {
    String loginResultJson = data.getStringExtra("account_result_login_key");
    boolean cancelled = false;
    Account2 account = null;
    AccountException exception = null;
    if (!TextUtils.isEmpty(loginResultJson)) {
      LoginResult loginResult = com.alibaba.fastjson.JSON.parseObject(loginResultJson, LoginResult.class);
      switch (code) {
        case Activity.RESULT_OK:
          // A SUCCESS status with a null account still ends as a code 2 error in dispatchResult.
          if (loginResult.status == LoginResult.LoginStatus.SUCCESS) {
            account = loginResult.account;
          } else {
            exception = AccountException.create(2, "login error");
          }
          break;
        case Activity.RESULT_CANCELED:
          cancelled = true;
          break;
      }
    } else {
      exception = AccountException.create(2, "login error");
    }
    dispatchResult(cancelled, account, exception);
    return true;
  }

  /**
   * There is no null check here, so a null account is still emitted as success data.
   */
  private void emitAccount(Account2 account) {
    emitSuccess(DataResult.success(account));
  }

  @Override
  public void login(Activity activity, ObservableEmitter<DataResult<Account2>> emitter,
      LoginConfig loginConfig) {
    // The emitter is stored first, so that even the branch with no BaseActivity can report through
    // emitError.
    callback = emitter;
    if (activity instanceof BaseActivity) {
      BaseActivity baseActivity = (BaseActivity) activity;

      SilentLoginFragment fragment = (SilentLoginFragment) baseActivity
          .getSupportFragmentManager()
          .findFragmentByTag(SilentLoginFragment.TAG);
      if (fragment != null) {
        fragment.cancel();
      }

      // With a config, tag, callback, title and subtitle feed presetName, loginInfo, presetId and
      // presetToken. Without one, the name and info are null and the id and token are empty
      // strings.
      new SilentLoginFragment.Builder()
          .cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
              notifyError(SilentLoginHandler.this, AccountException.create(1, "login cancel"));
            }
          })
          .callback(new SilentLoginFragment.LoginCallback() {
            @Override
            public void onLoginResult(Account2 account) {
              notifySuccess(SilentLoginHandler.this, account);
            }
          })
          .clickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              // Clicks need no handling here.
            }
          })
          .presetName(loginConfig == null ? null : loginConfig.tag)
          .loginInfo(loginConfig == null ? null : loginConfig.callback)
          .presetId(loginConfig == null ? "" : loginConfig.title)
          .presetToken(loginConfig == null ? "" : loginConfig.subtitle)
          .show(baseActivity.getSupportFragmentManager());
    } else {
      // Only a BaseActivity can host the dialog; any other activity gets a code 2 error at once.
      emitError(AccountException.create(2, "no activity"));
    }
  }

  /**
   * The dialog listeners use these static entry points, which route to the instance methods, so
   * results still pass the single-emission guard.
   */
  public static void notifySuccess(SilentLoginHandler handler, Account2 account) {
    handler.emitAccount(account);
  }

  public static void notifyError(SilentLoginHandler handler, AccountException exception) {
    handler.emitError(exception);
  }


}
