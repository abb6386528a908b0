/*
 * Shows a login dialog where a user can register by typing a nickname or sign in through Facebook,
 * Google or Twitter, and hands each request to a LoginViewModel. The nested Builder holds the
 * options, and the fragment copies them into its fields when it is built. Clicks start a login,
 * and a hidden TwitterLoginButton plus onActivityResult carry the provider results back into the
 * view model. One observer on the view model's result stream drives the loading dialog,
 * third-party sign-out, the success callback and the error toasts.
 */
package com.torsalio.video.modules.login.view;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.torsalio.video.R;
import com.torsalio.video.base.widget.ShapedImageView;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.lazy.SourceDialogFragment;
import app.account.AccountFactory;
import app.account.common.TaggedValue;
import app.account.data.model.Account2;
import app.account.util.AccountUtils;
import app.prefs.PrefsUtil;
import app.report.event.UserActionEvents;
import app.trace.source.SourceBean;
import app.ui.dialog.DialogUtils;
import app.util2.ValidationUtil;
import app.util2.ViewUtils;
import app.asset.AssetCopier;
import app.login.LoginViewModel;

import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Implements DialogInterface so that it can pass itself as the dialog argument to the builder's
 * click and cancel listeners.
 */
public class SilentLoginFragment extends SourceDialogFragment implements GoogleApiClient.OnConnectionFailedListener, DialogInterface {

  public static final String TAG = SilentLoginFragment.class.getSimpleName();

  public static final int CODE_LOGIN_START = 1000;
  /**
   * Facebook/Twitter
   */
  public static final int CODE_THIRD_PARTY_LOGIN = 1001;
  /**
   * Google
   */
  public static final int CODE_GOOGLE_LOGIN = 1002;
  /**
   * Only results with this request code are routed to the Google result handler in
   * onActivityResult.
   */
  private static final int REQUEST_CODE_GOOGLE_SIGN_IN = 4396;

  private DialogInterface.OnClickListener clickListener;

  private DialogInterface.OnCancelListener cancelListener;

  private boolean cancelable;

  private boolean autoDismiss;

  private LoginCallback loginCallback;

  private SourceBean loginInfo;
  private String presetToken;

  private GoogleApiClient googleApiClient;
  private LoginViewModel loginViewModel;
  private Dialog loadingDialog;
  private TwitterLoginButton twitterLoginButton;

  /**
   * Compared with the stored asset version in setupViewModel: any smaller stored value, including
   * the default 0, makes the view model copy the avatars.
   */
  private int currentAssetsVersion = 100001;
  private String headImagePath;
  private String presetName;

  @BindView(R.id.silent_personal_center_head)
  public ShapedImageView mHead;

  @BindView(R.id.silent_nickname_edit)
  public EditText mNickNameEdit;

  @BindView(R.id.silent_submit)
  public Button mSubmit;

  @BindView(R.id.silent_nickname_warn)
  public TextView mWarn;

  /**
   * Leaves every builder option at its field default: no listeners, no callback, and cancelable
   * and autoDismiss false.
   */
  public SilentLoginFragment() {
  }

  public SilentLoginFragment(Builder builder) {
    applyArguments(builder);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialog);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // ButterKnife must bind before initView, because the text watcher and updateSubmitState use
    // mNickNameEdit, mWarn and mSubmit.
    View view = inflater.inflate(R.layout.account_login_dialog_new_layout, container, false);
    ButterKnife.bind(this, view);
    initView(view);
    setupTwitterButton();
    setupViewModel();
    return view;
  }

  private void updateSubmitState() {
    String nickname = mNickNameEdit.getText().toString();
    // A nickname needs at least 5 characters: "abcd" keeps the button disabled and "abcde" enables
    // it.
    boolean enable = !TextUtils.isEmpty(nickname) && nickname.length() > 4;
    mSubmit.setEnabled(enable);
    mSubmit.setBackgroundResource(enable ? R.drawable.silent_submit_enable_bg : R.drawable.silent_submit_unable_bg);
  }

  private void hideLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  private void loginWithFacebook() {
    if (!ValidationUtil.isActivityAlive(getActivity())) {
      return;
    }
    loginViewModel.reportEventType("login_as_facebook");
    loginViewModel.beginLogin("facebook");

    // The click listener is told right after the login starts, without waiting for its result.
    loginViewModel.loginWithFacebookFragment(this, loginInfo);
    if (clickListener != null) {
      clickListener.onClick(this, CODE_THIRD_PARTY_LOGIN);
    }
  }

  private void loginWithGoogle() {
    if (!ValidationUtil.isActivityAlive(getActivity())) {
      return;
    }
    loginViewModel.reportEventType("login_as_google");
    loginViewModel.beginLogin("google");
    startGoogleSignIn();
    if (clickListener != null) {
      clickListener.onClick(this, CODE_GOOGLE_LOGIN);
    }
  }

  /**
   * Sends the nickname without the five-character check, so an enabled button is the only guard
   * against a shorter name.
   */
  private void submitNickname() {
    String nickname = mNickNameEdit.getText().toString();
    if (TextUtils.isEmpty(nickname)) {
      return;
    }
    ViewUtils.hideKeyboard(getActivity());
    this.loginViewModel.loginWithCode(nickname, loginInfo);
    UserActionEvents.reportRegister(presetToken, loginInfo);
  }

  private void showLoginError(EvderenResponse result) {
    if (result != null) {
      int code = result.getCode();
      // These three codes get text from AccountUtils. Any other code shows the server message,
      // unless that message is empty or the placeholder "Default message.", in which case it shows
      // the generic failure text.
      if (code == 5102 || code == 5118 || code == 5660) {
        Toast.makeText(getContext(), AccountUtils.getErrorStringByCode(result.getCode(), getContext()), Toast.LENGTH_SHORT)
          .show();
      } else {
        if ("Default message.".equals(result.getMessage()) || TextUtils.isEmpty(result.getMessage())) {
          Toast.makeText(getContext(), R.string.account_login_fail, Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(getContext(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
      }
    } else {
      Toast.makeText(getContext(), R.string.account_login_fail, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * The click handlers read loginViewModel only when clicked, so binding them before
   * setupViewModel creates it is fine.
   */
  private void initView(View view) {
    view.findViewById(R.id.silent_submit).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        loginViewModel.reportEventName("login_submit");
        submitNickname();
      }
    });
    view.findViewById(R.id.silent_facebook).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        loginWithFacebook();
      }
    });
    view.findViewById(R.id.silent_google).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        loginWithGoogle();
      }
    });
    view.findViewById(R.id.silent_twitter).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        loginWithTwitter();
      }
    });
    view.findViewById(R.id.silent_cancle).setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        loginViewModel.reportEventType("account_login_dialog_close_click");
        cancel();
      }
    });
    mNickNameEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        int visibility;
        // The warning shows for 1 to 4 characters. An empty field hides it, so clearing the field
        // removes the warn background while submit stays disabled.
        if (s.length() > 0 && s.length() < 5) {
          visibility = View.VISIBLE;
        } else {
          visibility = View.GONE;
        }
        mWarn.setVisibility(visibility);
        mNickNameEdit.setBackgroundResource(visibility == View.GONE ? R.drawable.silent_login_nickname_edit_normal_bg : R.drawable.silent_login_nickname_edit_warn_bg);
      }

      @Override
      public void afterTextChanged(Editable s) {
        String str = mNickNameEdit.getText().toString();
        // Removes line breaks, so pasted multi-line text becomes one line.
        String all = Pattern.compile("[\n]").matcher(str).replaceAll("");
        if (!str.equals(all)) {
          // setText fires this watcher again. The second pass finds no newline and skips this
          // branch, so it does not loop, and the cursor is moved to the end.
          mNickNameEdit.setText(all);
          mNickNameEdit.setSelection(all.length());
        }
        updateSubmitState();
      }
    });
  }

  private void setupViewModel() {
    // The view model is scoped to this fragment, so the observer below and all the click paths
    // share one instance.
    loginViewModel = new ViewModelProvider(this, AccountFactory.createPersonalCenterFactory(getActivity().getApplication()))
    .get(LoginViewModel.class);

    loginViewModel.initialize();
    loginViewModel.reportLoginTrigger(presetName);
    observeLoginState();

    // The stored version defaults to 0, so on a first run 0 < 100001 and needCopyAvatar is true.
    int lastAssetVersion = PrefsUtil.getInt("eagle_SharedPreferences_file", "headImage_assets_version", 0);
    boolean needCopyAvatar = lastAssetVersion < currentAssetsVersion;
    loginViewModel.updateHeadImage(getActivity(), needCopyAvatar, currentAssetsVersion);
  }

  private void observeLoginState() {
    // The fragment itself is the lifecycle owner, so updates stop once it is destroyed.
    loginViewModel.getResultLiveData().observe(this, new Observer<TaggedValue<Account2, EvderenResponse>>() {
      @Override
      public void onChanged(TaggedValue<Account2, EvderenResponse> value) {
        if (value == null) {
          return;
        }
        int command = value.index;
        switch (command) {
        // login in progress
        case 1: {
          showLoadingDialog();
        }
        break;
        // login succeeded
        case 2: {
          hideLoadingDialog();
          // Signs out of the provider on both success and failure, using the login type the view
          // model recorded in beginLogin.
          logoutThirdParty();
          uploadHeadImage();
          // onLoginSuccess dismisses the fragment, so it comes after the other steps.
          onLoginSuccess(value.value);
        }
        break;
        // login failed
        case 3: {
          hideLoadingDialog();
          logoutThirdParty();
          showLoginError(value.extra);
        }
        break;
        default:
          break;
        }
      }
    });
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result goes to the Facebook callback manager and the Twitter button, whatever its
    // request code.
    loginViewModel.getCallbackManager().onActivityResult(requestCode, resultCode, data);
    twitterLoginButton.onActivityResult(requestCode, resultCode, data);
    if (REQUEST_CODE_GOOGLE_SIGN_IN == requestCode) {
      loginViewModel.handleGoogleResult(data, loginInfo);
    }
  }

  private void setupTwitterButton() {
    // A hidden TwitterLoginButton is added to the activity's content view so loginWithTwitter can
    // drive it and onActivityResult can pass results to it. onDestroyView removes it again.
    twitterLoginButton = new TwitterLoginButton(getActivity());
    ViewGroup root = (ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
    root.addView(twitterLoginButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    twitterLoginButton.setVisibility(View.GONE);
  }

  private void applyArguments(Builder builder) {
    cancelable = Builder.isCancelable(builder);
    // The fragment's cancelable flag is set here, once. Outside touches are applied in onResume.
    setCancelable(cancelable);
    autoDismiss = Builder.isCanceledOnTouchOutside(builder);
    cancelListener = Builder.getCancelListener(builder);
    clickListener = Builder.getClickListener(builder);
    loginInfo = Builder.getLoginInfo(builder);
    loginCallback = Builder.getCallback(builder);
    presetName = Builder.getPresetName(builder);
    presetToken = Builder.getPresetToken(builder);
  }

  private void onLoginSuccess(Account2 account2) {
    Toast.makeText(getContext(), R.string.account_login_success, Toast.LENGTH_SHORT).show();
    if (loginCallback != null) {
      loginCallback.onLoginResult(account2);
    }
    // The callback runs before dismiss, while the fragment is still attached.
    dismiss();
  }

  private void startGoogleSignIn() {
    if (!ValidationUtil.isActivityAlive(getActivity())) {
      return;
    }
    // The client is built once and reused on later Google logins, including after onPause has
    // disconnected it.
    if (googleApiClient == null) {
      googleApiClient = AccountUtils.buildGoogleApiClient(getActivity(), this);
    }
    // Shows the loading dialog before the sign-in screen opens, because no result event has
    // arrived at this point.
    showLoadingDialog();
    Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
    startActivityForResult(signInIntent, REQUEST_CODE_GOOGLE_SIGN_IN);
  }

  private void uploadHeadImage() {
    // Passes the avatar path chosen in the latest onResume to the view model after a successful
    // login.
    loginViewModel.removeAccount(headImagePath);
  }

  public interface LoginCallback {
    void onLoginResult(Account2 account2);
  }

  /**
   * Reuses one loading dialog. A call while it is showing does nothing, so repeated loading events
   * do not stack dialogs.
   */
  private void showLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      return;
    }
    loadingDialog = loadingDialog != null ? loadingDialog :
      DialogUtils.createLoadingDialog(getContext(), getResources().getString(R.string.state_loading));
    // Not cancelable, so back presses reach the key listener below instead of closing the dialog
    // directly.
    loadingDialog.setCancelable(false);
    loadingDialog.show();
    loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
          if (loadingDialog != null && loadingDialog.isShowing()) {
            loginViewModel.dismissAfterCheck(loadingDialog);
          }
          // Consumes every back press, so only the view model's dismissAfterCheck can close the
          // dialog from the back key.
          return true;
        }
        return false;
      }
    });
  }

  private void loginWithTwitter() {
    if (!ValidationUtil.isActivityAlive(getActivity())) {
      return;
    }
    loginViewModel.reportEventType("login_as_twitter");
    loginViewModel.beginLogin("twitter");
    loginViewModel.loginWithTwitter(twitterLoginButton, loginInfo);
    if (clickListener != null) {
      clickListener.onClick(this, CODE_THIRD_PARTY_LOGIN);
    }
  }

  public void logoutThirdParty() {
    String loginType = loginViewModel.getLoginType();
    // Only the "facebook" and "google" login types sign out here. Google signs out only while its
    // client is connected, and any other type does nothing.
    if ("facebook".equals(loginType)) {
      LoginManager.getInstance().logOut();
    } else if ("google".equals(loginType)) {
      if (googleApiClient != null && googleApiClient.isConnected()) {
        Auth.GoogleSignInApi.signOut(googleApiClient);
      }
    }
  }

  @Override
  public void cancel() {
    // After dismiss, onCancel is called by hand so that the builder's cancel listener also runs
    // for the close button.
    dismiss();
    onCancel(this);
  }

  @Override
  public void onCancel(DialogInterface dialog) {
    super.onCancel(dialog);
    if (cancelListener != null) {
      cancelListener.onCancel(dialog);
    }
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    String errorMessage = connectionResult.getErrorMessage();
    // A failed Google connection is reported as a login failure through the view model's result
    // stream.
    loginViewModel.postLoginError();
  }

  @Override
  public void onDestroyView() {
    // Removes the Twitter button from the activity's content view, so repeated view creation does
    // not leave extra buttons there.
    if (twitterLoginButton != null && twitterLoginButton.getParent() instanceof ViewGroup) {
      ((ViewGroup) twitterLoginButton.getParent()).removeView(twitterLoginButton);
    }
    super.onDestroyView();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Disconnects only a connected client, and the client object is kept for reuse.
    if (googleApiClient != null && googleApiClient.isConnected()) {
      googleApiClient.stopAutoManage(getActivity());
      googleApiClient.disconnect();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Outside touches cancel the dialog only as the builder allows. This is reapplied on every resume.
    getDialog().setCanceledOnTouchOutside(autoDismiss && cancelable);
    // Picks a random avatar name on every resume. The image is decoded from assets
    // "headImage/<name>", while headImagePath points to the same name under the app's files
    // directory.
    String[] array = getActivity().getResources().getStringArray(R.array.head_image_array);
    String headImage = array[new Random().nextInt(array.length)];
    headImagePath = getActivity().getFilesDir() + File.separator
        + "headImage" + File.separator + headImage;
    mHead.setImageBitmap(AssetCopier.decodeAssetBitmap(getActivity(), "headImage" + "/" + headImage));
  }

  public static class Builder {
    /**
     * Both flags default to true. In onResume the dialog closes on an outside touch only if both
     * stay true.
     */
    private boolean cancelable = true;

    private boolean canceledOnTouchOutside = true;

    private OnCancelListener cancelListener;

    private OnClickListener clickListener;

    private SourceBean loginInfo;

    private LoginCallback callback;
    private String presetName;
    /**
     * Stored by presetId, but applyArguments does not copy it into the fragment.
     */
    private String presetId;
    private String presetToken;

    public Builder() {
    }

    public Builder cancelable(boolean val) {
      cancelable = val;
      return this;
    }

    public Builder canceledOnTouchOutside(boolean val) {
      canceledOnTouchOutside = val;
      return this;
    }

    public Builder presetName(String name) {
      presetName = name;
      return this;
    }

    public Builder presetId(String id) {
      presetId = id;
      return this;
    }

    public Builder callback(LoginCallback callback) {
      this.callback = callback;
      return this;
    }

    public Builder loginInfo(SourceBean sourceBean) {
      loginInfo = sourceBean;
      return this;
    }

    public Builder presetToken(String sourceBean) {
      presetToken = sourceBean;
      return this;
    }

    public Builder cancelListener(OnCancelListener clickListener) {
      cancelListener = clickListener;
      return this;
    }

    public Builder clickListener(OnClickListener clickListener) {
      this.clickListener = clickListener;
      return this;
    }

    public SilentLoginFragment show(FragmentManager manager) {
      return show(manager, TAG);
    }

    public SilentLoginFragment show(FragmentManager manager, String tag) {
      // The options go straight into the fragment's fields, not into an arguments Bundle.
      SilentLoginFragment dialogFragment = new SilentLoginFragment(this);
      dialogFragment.show(manager, tag);
      return dialogFragment;
    }

    /**
     * These static accessors read the builder's private fields for applyArguments.
     */
    public static boolean isCanceledOnTouchOutside(Builder builder) {
      return builder.canceledOnTouchOutside;
    }

    public static OnCancelListener getCancelListener(Builder builder) {
      return builder.cancelListener;
    }

    public static OnClickListener getClickListener(Builder builder) {
      return builder.clickListener;
    }

    public static SourceBean getLoginInfo(Builder builder) {
      return builder.loginInfo;
    }

    public static LoginCallback getCallback(Builder builder) {
      return builder.callback;
    }

    public static String getPresetName(Builder builder) {
      return builder.presetName;
    }

    public static String getPresetToken(Builder builder) {
      return builder.presetToken;
    }

    public static boolean isCancelable(Builder builder) {
      return builder.cancelable;
    }
  }
}
