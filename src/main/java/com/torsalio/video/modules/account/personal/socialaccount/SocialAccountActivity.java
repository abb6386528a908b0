/*
 * Shows the user's third-party accounts in a list and lets them link or unlink Google, Twitter and
 * Facebook accounts. onCreate binds the views and obtains the SocialAccountViewModel. It then
 * builds the list adapter, adds a hidden Twitter button, subscribes to three LiveData streams and
 * asks the view model to load. Taps either confirm and request a disconnect or start a provider
 * sign-in. Provider results return through onActivityResult into the view model. Outcomes come
 * back through the observers, which drive one shared loading dialog, toasts, row updates, list
 * reloads and sign-out from the provider.
 */
package com.torsalio.video.modules.account.personal.socialaccount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.torsalio.video.R;
import com.torsalio.video.base.support.BaseActivity;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.velvirio.kernel.network.response.EvderenResponse;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

import app.ui.dialog.DialogUtils;
import ui.recycler.EmptyItemListener;
import ui.recycler.MultiTypeAdapter;
import ui.recycler.RecyclerDataSetProxy;
import ui.recycler.RecyclerProxyBuilder;
import app.recycler.item.EagleRecyclerViewAdapter;
import app.ui.dialog2.CustomDialogFragment;
import app.account.AccountFactory;
import app.account.data.model.LoginConfig;
import app.account.common.TaggedValue;
import app.account.social.SocialAccountItemBinder;
import app.account.social.SocialAccountViewModel;
import app.account.util.AccountUtils;
import app.api.result.EvderenResult;

import java.util.List;

/**
 * Lists the user's third-party accounts and lets them connect or disconnect
 * Google, Twitter and Facebook accounts.
 */
public class SocialAccountActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener {
    /**
     * Also used as the tag of every LoginConfig this screen builds.
     */
    @Override
    public String getCurrentPageSource() {
        return "acc_social_acc_pg";
    }

    @Override
        public String getCurrentRouteSource() {
        return "F5";
    }

    private static final String TAG = "SocialAccountAC";


    private RecyclerView recyclerView;
    private EagleRecyclerViewAdapter<ThirdAccountInfo> adapter;
    private SocialAccountViewModel viewModel;

    /**
     * View type id under which the account item binder is registered in initRecyclerView.
     */
    public static final int CONNECT_TYPE = 1;

    private TwitterLoginButton twitterLoginButton;
    /**
     * Created lazily on first show and reused afterwards, so one dialog covers every connect and
     * disconnect.
     */
    private Dialog loadingDialog;
    private View backView;

    //Google client
    private GoogleApiClient googleApiClient;
    /**
     * onActivityResult matches this code to pick out the Google sign-in result.
     */
    private static final int GOOGLE_SIGN_IN_REQUEST_CODE = 4396;
    private RecyclerDataSetProxy<ThirdAccountInfo> listHelper;

    /**
     * Does nothing when the dialog was never created or is already hidden, so any result path may
     * call it.
     */
    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, because a dialog still showing when its
        // activity's window goes away is reported as a leaked window.
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * The message is chosen in order: the string mapped from the response code, then the server
     * message unless it is empty or "Default message.", then a generic bind-failure string. A null
     * or successful response falls straight through to the generic text.
     */
    private void showResponseError(EvderenResponse response) {
        String msg = "";
        if (response != null && !response.isSuccessful()) {
            msg = AccountUtils.getErrorStringByCode(response.getCode(), this);
            if (TextUtils.isEmpty(msg) && !"Default message.".equals(response.getMessage()) && !TextUtils.isEmpty(response.getMessage())) {
                msg = response.getMessage();
            }
        }
        Toast.makeText(this, TextUtils.isEmpty(msg) ? this.getString(R.string.account_bind_social_account_fail) : msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The Twitter button and the observers must exist before initialize loads the list, since its
     * results are delivered to them.
     */
    private void initData() {
        initTwitterLoginButton();
        observeViewModel();
        viewModel.initialize();
    }


    private void initGoogleClient() {
        // Asks Google for the account's email, id and basic profile along with the default
        // sign-in.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();
        // enableAutoManage ties connecting and disconnecting the client to this activity's
        // lifecycle. It reports connection failures to onConnectionFailed, because this activity
        // is passed as the listener.
        googleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, googleSignInOptions)
                .build();
    }

    private void observeViewModel() {
        viewModel.getAccountsLiveData().observe(this, new Observer<EvderenResult<List<ThirdAccountInfo>>>() {
            @Override
            public void onChanged(EvderenResult<List<ThirdAccountInfo>> result) {
                // dispatch invokes exactly one of the three callbacks depending on the result's
                // state.
                result.dispatch(new EvderenResult.ResultCallback<List<ThirdAccountInfo>>() {

                    @Override
                    public void onError(String msg) {
                    }

                    @Override
                    public void onSuccess(List<ThirdAccountInfo> data) {
                        // The loaded accounts are appended to the adapter. A null or empty list
                        // leaves the adapter unchanged.
                        if (data != null && data.size() > 0) {
                            adapter.addItems(data);
                        }
                    }

                    @Override
                    public void onEmpty() {

                    }
                });
            }
        });

        viewModel.getDisconnectStatus().observe(this, new Observer<EvderenResult<Integer>>() {
            @Override
            public void onChanged(EvderenResult<Integer> result) {
                result.dispatch(new EvderenResult.ResultCallback<Integer>() {
                    @Override
                    public void onError(String msg) {
                        dismissLoadingDialog();
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(SocialAccountActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onSuccess(Integer position) {
                        dismissLoadingDialog();
                        // position is the index handed to disconnectAccount from the list. A null
                        // or negative value skips the row update but still shows the success
                        // toast.
                        if (position != null && position >= 0) {
                            ThirdAccountInfo item = adapter.getItem(position);
                            // The item is changed in place and then passed back through updateItem
                            // so that its row is rebound as disconnected.
                            item.hasConnect = false;
                            adapter.updateItem(position, item);
                        }
                        Toast.makeText(SocialAccountActivity.this, R.string.account_unbind_social_account_success, Toast.LENGTH_SHORT).show();
                    }

                    // An empty result stands for "request in flight" here. It opens the loading
                    // dialog, which the later success or error callback dismisses.
                    @Override
                    public void onEmpty() {
                        showLoadingDialog(getString(R.string.state_loading));
                    }
                });
            }
        });

        viewModel.getConnectResult().observe(this, new Observer<TaggedValue<Object, EvderenResponse>>() {
            @Override
            public void onChanged(TaggedValue<Object, EvderenResponse> value) {
                if (value == null) {
                    return;
                }
                // index marks the bind phase. Any value other than 1, 2 or 3 is ignored.
                switch (value.index) {

                    // binding in progress
                    case 1:
                        showLoadingDialog(getString(R.string.state_loading));
                        break;

                    // binding succeeded
                    case 2:
                        dismissLoadingDialog();
                        // Ends the provider session recorded in the view model's source once
                        // binding has finished, whether it succeeded or failed.
                        signOutThirdParty();

                        // The whole list is reloaded through the view model rather than one row
                        // being patched, so the new connected state comes from the fresh account
                        // data.
                        viewModel.refreshAccountList();
                        Toast.makeText(SocialAccountActivity.this, R.string.account_bind_social_account_success, Toast.LENGTH_SHORT).show();
                        break;

                    // binding failed
                    case 3:
                        dismissLoadingDialog();
                        signOutThirdParty();
                        // extra carries the failed server response, which may be null.
                        // showResponseError then falls back to the generic message.
                        EvderenResponse response = value.extra;
                        showResponseError(response);
                        break;

                }

            }
        });
    }


    private void initRecyclerView() {
        // Only one binder is registered. Item clicks are routed to handleAccountClick together
        // with the tapped position.
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter<ThirdAccountInfo>(this)
                .registerBinder(CONNECT_TYPE, new SocialAccountItemBinder())
                .setItemListener(new EmptyItemListener<ThirdAccountInfo>(){
                    @Override
                    public void onItemClick(int position, @Nullable ThirdAccountInfo item) {
                        handleAccountClick(item, position);
                    }

                    @Override
                    public void onItemEvent(int position, int type, View v, @Nullable Message obj) {
                    }
                });
        adapter = new EagleRecyclerViewAdapter<>(recyclerView, multiTypeAdapter);
        listHelper = new RecyclerProxyBuilder<ThirdAccountInfo>(this, recyclerView)
                .setAdapter(multiTypeAdapter)
                .setListener(adapter)
                .build();
    }

    /**
     * The Twitter login button is built in code and added to the content root but hidden. The view
     * model drives it in connectTwitter, and onActivityResult forwards results to it.
     */
    private void initTwitterLoginButton() {
        twitterLoginButton = new TwitterLoginButton(this);
        ViewGroup viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
        viewGroup.addView(twitterLoginButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        twitterLoginButton.setVisibility(View.GONE);
    }


    private void initViews() {
        backView = findViewById(R.id.iv_back);
        recyclerView = findViewById(R.id.account_social_recycler_view);
        // NoDoubleClickListener is used so that a quick double tap on back does not trigger two
        // back presses.
        backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * A connected account logs disconnect_social_account and asks for confirmation first. An
     * unconnected one logs connect_social_account and starts that provider's login. For example, a
     * tapped {thirdAccountType "facebook", hasConnect false} logs the connect event with source
     * "facebook", then calls loginWithFacebook. An empty or unknown type is only tracked.
     */
    private void handleAccountClick(ThirdAccountInfo item, int position) {
        if (item == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("source", item.thirdAccountType);

        if (item.hasConnect) {
            viewModel.trackEvent("disconnect_social_account", bundle);
            // show unbind confirm dialog
            showUnbindConfirm(item, position);
        } else {
            viewModel.trackEvent("connect_social_account", bundle);
            if (!TextUtils.isEmpty(item.thirdAccountType)) {
                switch (item.thirdAccountType) {
                    case "twitter":
                        // Twitter and Facebook each receive a login callback built with the same
                        // dialog type, traceData callback and page-source tag. traceData is also
                        // passed on its own.
                        viewModel.connectTwitter(twitterLoginButton, AccountFactory.getAccountManager().loginWithCallback(SocialAccountActivity.this, new LoginConfig.Builder()
                                .setDialogType("login_dialog_type")
                                .setCallback(traceData)
                                .setTag(getCurrentPageSource())
                                .build()), traceData);
                        break;

                    case "facebook":
                        viewModel.loginWithFacebook(SocialAccountActivity.this, AccountFactory.getAccountManager().loginWithCallback(SocialAccountActivity.this, new LoginConfig.Builder()
                                .setDialogType("login_dialog_type")
                                .setCallback(traceData)
                                .setTag(getCurrentPageSource())
                                .build()), traceData);
                        break;
                    case "google":
                        // Google starts its own intent-based flow, and the result arrives in
                        // onActivityResult.
                        signInWithGoogle();
                        break;
                }
            }
        }
    }

    private void showLoadingDialog(String msg) {
        // While the dialog is showing, only its text is updated, and only when a non-empty message
        // is given. Otherwise the existing dialog is reused, or one is created, and then shown.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils.setLoadingMessage(loadingDialog, msg);
            }
        } else {
            loadingDialog = loadingDialog == null ? DialogUtils.createLoadingDialog(this, msg) : loadingDialog;
            loadingDialog.show();
        }
    }

    /**
     * Cancel simply closes the dialog. OK calls disconnectAccount, whose progress and result
     * arrive through the getDisconnectStatus observer.
     */
    private void showUnbindConfirm(final ThirdAccountInfo thirdAccountInfo, final int position) {
        String msg = this.getString(R.string.account_setting_unbind_reminder);
        new CustomDialogFragment.DialogBuilder()
                .setMessage(msg)
                .setNegativeButton(this.getString(R.string.cancel), null)
                .setPositiveButton(this.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.disconnectAccount(thirdAccountInfo, position, AccountFactory.getAccountManager().loginWithCallback(SocialAccountActivity.this, new LoginConfig.Builder()
                                .setDialogType("login_dialog_type")
                                .setCallback(traceData)
                                .setTag(getCurrentPageSource())
                                .build()));
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_social_account;
    }


    /* - - - - - - - - - - - - - - - - - - Google - - - - - - - - - - - - - - - - - - - - - -*/

    public void signInWithGoogle() {
        // Records the provider so that signOutThirdParty later knows to sign out of Google.
        viewModel.setSource("google");
        // The Google client is built on the first Google sign-in and reused after that.
        if (googleApiClient == null) {
            initGoogleClient();
        }
        // The loading dialog stays up during the Google screen and is closed by the connect-result
        // observer.
        showLoadingDialog(getString(R.string.state_loading));
        Intent intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(intent, GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    public void signOutThirdParty() {
        // viewModel is null until onCreate assigns it.
        if (viewModel == null) {
            return;
        }
        // Only the facebook and google sources lead to a sign-out. Any other source, twitter
        // included, takes neither branch.
        if ("facebook".equals(viewModel.getSource())) {
            LoginManager.getInstance().logOut();
        } else if ("google".equals(viewModel.getSource())) {
            // Google sign-out is attempted only while the client is connected.
            if (googleApiClient != null && googleApiClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(googleApiClient);
            }
        }
    }

    /* - - - - - - - - - - - - - - - - - Override - - - - - - - - - - - - - - - - - - - - - - */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Twitter button and to the Facebook callback manager
        // regardless of request code, leaving each SDK to pick out its own.
        twitterLoginButton.onActivityResult(requestCode, resultCode, data);
        viewModel.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        //Google
        if (GOOGLE_SIGN_IN_REQUEST_CODE == requestCode) {
            // data is passed on as received, even when null, and the view model handles the Google
            // result from there.
            viewModel.initSocial(data, AccountFactory.getAccountManager().loginWithCallback(SocialAccountActivity.this, new LoginConfig.Builder()
                    .setDialogType("login_dialog_type")
                    .setCallback(traceData)
                    .setTag(getCurrentPageSource())
                    .build()), traceData);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        if (connectionResult != null) {
            connectionResult.getErrorMessage();
        }
        // The error text is passed to the view model, or an empty string when no result is given.
        viewModel.onLoginError(connectionResult != null ? connectionResult.getErrorMessage() : "");

    }

    @Override
    public void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        // Order matters: initRecyclerView needs the recyclerView found by initViews, and initData
        // needs both the view model and the adapter that its observers write to.
        initViews();
        viewModel = new ViewModelProvider(SocialAccountActivity.this, AccountFactory.createSettingFactory(getApplication())).get(SocialAccountViewModel.class);
        initRecyclerView();
        initData();
    }



}
