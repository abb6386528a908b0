/*
 * Connects Google, Facebook and Twitter sign-in to one pair of abstract outcomes that subclasses
 * implement. Each flow gathers the provider user id, name, token, image URL and email, plus
 * birthday and gender for Facebook. It hands these with the caller's SourceBean to onLoginSuccess,
 * or hands a message to onLoginError. Google is handled afterwards from a result Intent, while
 * Facebook and Twitter are started here and answer through async SDK callbacks. initialize()
 * creates the Facebook CallbackManager that the Facebook methods register against.
 */
package app.account.login.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;

import androidx.annotation.NonNull;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.services.AccountService;

import app.support.SupportWrapper;
import app.trace.source.SourceBean;
import app.util2.ValidationUtil;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ThirdPartyLoginViewModel extends AndroidViewModel {

  private static final String TAG = "BaseThirdVM";

  /**
   * Stays null until initialize() runs. The Facebook SDK delivers login callbacks only when the
   * host forwards activity results to this manager.
   */
  private CallbackManager callbackManager;

  /**
   * Receives the profile from whichever provider finished, with type "google", "facebook" or
   * "twitter". Google and Twitter pass empty strings for birthday and gender.
   */
  public abstract void onLoginSuccess(String id, String name, String type, String accessToken,
      String imgUrl, String email, String birthday, String gender,
      @NonNull SourceBean sourceBean);

  public abstract void onLoginError(String error);

  public ThirdPartyLoginViewModel(@NonNull Application application) {
    super(application);
  }

  private void initCallbackManager() {
    callbackManager = CallbackManager.Factory.create();
  }

  public CallbackManager getCallbackManager() {
    return callbackManager;
  }

  /**
   * A cancel is reported as the error message "facebook cancel", not through a separate callback.
   */
  public void onFacebookCancel() {
    onLoginError("facebook cancel");
  }

  /**
   * Success needs a non-null result that reports isSuccess and carries an account. The ID token is
   * passed as the token, or "" when it is null or empty.
   */
  public void handleGoogleResult(Intent data, @NonNull SourceBean sourceBean) {
    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

    if (result != null && result.isSuccess() && result.getSignInAccount() != null) {
      GoogleSignInAccount acct = result.getSignInAccount();
      String accessToken = TextUtils.isEmpty(acct.getIdToken()) ? "" : acct.getIdToken();
      onLoginSuccess(acct.getId(), acct.getDisplayName(),
          "google", accessToken, String.valueOf(acct.getPhotoUrl()),
          acct.getEmail(), "", "", sourceBean);
    } else {
      onLoginError("google sign in error");
    }
  }

  /**
   * A successful login is not reported straight away. It first sends an async Graph me request
   * with the new token, and the request's completion calls onLoginSuccess or onLoginError.
   */
  public void registerFacebookCallback(Activity activity, @NonNull SourceBean sb) {
    LoginManager.getInstance().registerCallback(callbackManager,
        new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            GraphRequest request = GraphRequest
                .newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                  @Override
                  public void onCompleted(JSONObject object, GraphResponse response) {
                    if (object != null) {
                      String id = object.optString("id");
                      String name = object.optString("name");
                      // picture arrives as a nested object; optString gives its JSON text, which
                      // is parsed twice to reach data.url. For example, {"data":{"url":"u"}}
                      // yields img "u", while a missing level throws and leaves img null.
                      String picture = object.optString("picture");
                      String birthday = object.optString("birthday");
                      String email = object.optString("email");
                      String gender = object.optString("gender");
                      String img = null;
                      try {
                        JSONObject js = new JSONObject(picture);
                        String data = js.getString("data");
                        JSONObject js1 = new JSONObject(data);
                        img = js1.getString("url");
                      } catch (JSONException e) {
                        // img stays null and is reported as an info error below.
                      }

                      if (TextUtils.isEmpty(id) || TextUtils.isEmpty(name)
                          || TextUtils.isEmpty(img)) {
                        onLoginError("facebook graph get info error");
                        return;
                      }

                      // The result is dropped once the activity is gone.
                      if (!ValidationUtil.isActivityAlive(activity)) {
                        return;
                      }

                      // The reported id and token come from loginResult.getAccessToken(), not from the profile
                      // reply.
                      onLoginSuccess(loginResult.getAccessToken().getUserId(), name,
                          "facebook", loginResult.getAccessToken().getToken(),
                          img, email, birthday, gender, sb);
                    } else {
                      onLoginError("facebook object is null");
                    }
                  }
                });
            // This field list decides what the callback can read. Removing picture, for instance,
            // would make every login fail the img check.
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,name,link,picture,email,birthday,gender");
            request.setParameters(parameters);
            request.executeAsync();
          }

          @Override
          public void onCancel() {
            onFacebookCancel();
          }

          @Override
          public void onError(FacebookException error) {
            // For an authorization failure, this repeats the logOut() call made before each login when
            // AccessToken.getCurrentAccessToken() is non-null.
            if (error instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
              LoginManager.getInstance().logOut();
            }
            onLoginError(error != null ? error.getLocalizedMessage() : "facebook sign in error");
          }
        });
  }

  /**
   * Registers the callback on each call, then starts the login with the read permissions from the
   * feature config.
   */
  public void loginWithFacebookActivity(Activity activity, @NonNull SourceBean sourceBean) {
    registerFacebookCallback(activity, sourceBean);
    // Order: register the callback, then call logOut() if AccessToken.getCurrentAccessToken() is non-null, then start the login.
    if (AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut();
    }
    LoginManager.getInstance().logInWithReadPermissions(activity, SupportWrapper.getFeatureConfig().loginPermissions);
  }

  /**
   * Follows the activity flow, but starts the login from the fragment and passes the fragment's
   * activity to the liveness check.
   */
  public void loginWithFacebookFragment(Fragment f, @NonNull SourceBean sourceBean) {
    registerFacebookCallback(f.getActivity(), sourceBean);
    if (AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut();
    }
    LoginManager.getInstance().logInWithReadPermissions(f, SupportWrapper.getFeatureConfig().loginPermissions);
  }

  /**
   * The callback has to be on the button before performClick starts the flow. Once a session
   * arrives, its auth token is kept and verifyCredentials, with all three flags false, fetches the
   * user. The id, name, image URL and email come from that user, and the token comes from the
   * session.
   */
  public void loginWithTwitter(TwitterLoginButton twitterLoginButton,
      @NonNull SourceBean sourceBean) {
    twitterLoginButton.setCallback(new Callback<TwitterSession>() {
      @Override
      public void success(Result<TwitterSession> result) {
        if (result != null) {
          final String token = result.data.getAuthToken().token;

          AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
          accountService.verifyCredentials(false, false, false).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
              if (result != null) {
                onLoginSuccess(String.valueOf(result.data.id), result.data.name,
                    "twitter", token, result.data.profileImageUrl,
                    result.data.email, "", "", sourceBean);
              } else {
                onLoginError("twitter sign in error");
              }
            }

            @Override
            public void failure(TwitterException exception) {
              onLoginError(exception != null ? exception.getLocalizedMessage()
                  : "twitter sign in error");
            }
          });
        } else {
          onLoginError("twitter sign in error");
        }
      }

      @Override
      public void failure(TwitterException exception) {
        onLoginError(exception != null ? exception.getLocalizedMessage()
            : "twitter sign in error");
      }
    });
    twitterLoginButton.performClick();
  }

  /**
   * Until this runs, getCallbackManager returns null and the Facebook methods pass null to
   * LoginManager.
   */
  public void initialize() {
    initCallbackManager();
  }
}
