/*
 * Runs the account settings screen: login-dependent rows, linked social-account icons, country and
 * language change, log-out, links to the policy, terms, store and partner pages, and several
 * switches backed by preferences. onCreateView inflates the layout, binds the @OnClick handlers
 * with ButterKnife and calls initView, which finds the views and sets their first state from
 * preferences and SupportWrapper config. onActivityCreated then calls initData, which creates
 * SettingViewModel and starts observing it. From then on, the login LiveData observer keeps the
 * icons, the account id and the visible rows in step with the current account. The anonymous
 * listeners reach the private methods through the static call* forwarders at the end.
 */
package com.torsalio.video.modules.account.personal.setting;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Unbinder;

import com.torsalio.video.R;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;
import com.torsalio.video.modules.account.personal.socialaccount.SocialAccountActivity;
import com.torsalio.video.modules.browser.BrowserActivity;
import com.torsalio.video.modules.country.country.CountryActivity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.home.me.notice.NoticesActivity;
import com.torsalio.video.modules.home.me.storage.StorageActivity;

import app.account.AccountFactory;
import app.account.AccountManager2;
import app.account.data.model.Account2;
import app.account.settings.SettingViewModel;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.lazy.SourceFragment;
import app.prefs.PrefsUtil;
import app.rx.AppSchedulers;
import app.support.SupportWrapper;
import app.system.homekey.FacebookLinks;
import app.ui.dialog.DialogUtils;
import app.ui.dialog2.CustomDialogFragment;
import app.ui.logout.LogoutDialog;
import app.util.DeviceInfo;
import app.util2.AppUtil;
import app.util2.ValidationUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

public class SettingFragment extends SourceFragment {
    private static final String TAG9 = "SettingFG";

    /**
     * Created in initData, so it is null until onActivityCreated; initView must not use it.
     */
    private SettingViewModel viewModel;

    /**
     * Holds the ButterKnife bindings made in onCreateView, which are released in onDestroy.
     */
    private Unbinder unbinder3;


    private View socialLayout;
    private ImageView facebookIcon;
    private ImageView googleIcon;
    private ImageView twitterIcon;
    private View logOutView;
    private SwitchCompat instantViewSwitch;
    private View likeUsView;
    private View partnerView;
    /**
     * Set only by showLoadingDialog, and reused while it is still showing.
     */
    private Dialog progressDialog;
    private TextView versionText;
    private ImageView countryLogo;
    private View divider;
    private View countryLanguageLayout;
    private View checkUpdateLayout;
    private View accountIdLayout;
    private TextView accountIdText;
    private LinearLayout ticketSettingLayout;
    private SwitchCompat ticketPopSwitch;
    private SwitchCompat ticketNotificationSwitch;
    private SwitchCompat ticketFloatSwitch;
    private SwitchCompat ticketTimerSwitch;

    private void initView(View view) {
        socialLayout = view.findViewById(R.id.account_setting_social_rl);
        facebookIcon = view.findViewById(R.id.account_setting_social_facebook);
        googleIcon = view.findViewById(R.id.account_setting_social_google);
        twitterIcon = view.findViewById(R.id.account_setting_social_twitter);
        logOutView = view.findViewById(R.id.account_setting_log_out);
        instantViewSwitch = view.findViewById(R.id.account_setting_switch_instant_view);
        likeUsView = view.findViewById(R.id.account_setting_like_us_on_facebook);
        partnerView = view.findViewById(R.id.account_setting_be_our_content_partner);
        versionText = view.findViewById(R.id.account_setting_version);
        countryLogo = view.findViewById(R.id.account_setting_country_logo);
        divider = view.findViewById(R.id.line);
        countryLanguageLayout = view.findViewById(R.id.account_setting_country_language_select_rl);
        checkUpdateLayout = view.findViewById(R.id.account_setting_check_update_rl);
        accountIdLayout = view.findViewById(R.id.account_setting_velvirio_id_rl);
        accountIdText = view.findViewById(R.id.account_setting_velvirio_id);
        ticketSettingLayout = view.findViewById(R.id.ticket_setting_ll);
        ticketPopSwitch = view.findViewById(R.id.ticket_receive_pop_switch_view);
        ticketNotificationSwitch = view.findViewById(R.id.ticket_receive_notification_switch_view);
        ticketFloatSwitch = view.findViewById(R.id.ticket_receive_float_switch_view);
        ticketTimerSwitch = view.findViewById(R.id.ticket_receive_timer_switch_view);
        // Runs after every findViewById above, since both setup methods attach listeners to views
        // found here.
        setupLikeUsButton();
        setupClickListeners();
        // A stored value of 1 means checked; any other value, including the default 0 when nothing
        // is stored, leaves the switch off.
        int syncType = PrefsUtil.getInt("eagle_SharedPreferences_file",
            "instant_view_sync_type", 0);
        instantViewSwitch.setChecked(syncType == 1);
        instantViewSwitch.setClickable(false);

        CountryInfo countryInfo = CountryHelper.getInstance()
                                               .getCurrentCountry();

        // The partner row appears only when the country config from SupportWrapper is enabled.
        partnerView.setVisibility(
            SupportWrapper.getCountryConfig().enabled ? View.VISIBLE
                : View.GONE);

        // With no current country the flag is hidden instead of keeping whatever image the layout
        // holds.
        if (countryInfo == null) {
            countryLogo.setVisibility(View.GONE);
        } else {
            countryLogo.setImageResource(countryInfo.flagResId);
            countryLogo.setVisibility(View.VISIBLE);
        }

        // The news bar row is shown only when the session config from SupportWrapper is enabled.
        view.findViewById(R.id.news_bar)
            .setVisibility(
                SupportWrapper.getSessionConfig()
                              .enabled ? View.VISIBLE : View.GONE);


        // The ticket section is shown only when this flag is stored as true; it defaults to
        // hidden.
        this.ticketSettingLayout.setVisibility(
            PrefsUtil.getBoolean("eagle_SharedPreferences_file", "float_lucuky_isuserval", false) ?  View.VISIBLE: View.GONE);
        // Each ticket switch defaults to on when its key has never been written. Each is made
        // non-clickable, so its state changes only through the matching section handler, which
        // also writes the preference.
        this.ticketPopSwitch.setChecked(PrefsUtil.getBoolean("eagle_SharedPreferences_file", "ticket_pop_sync_type", true));
        this.ticketPopSwitch.setClickable(false);

        this.ticketNotificationSwitch.setChecked(PrefsUtil.getBoolean("eagle_SharedPreferences_file", "ticket_notification_sync_type", true));
        this.ticketNotificationSwitch.setClickable(false);

        this.ticketFloatSwitch.setChecked(PrefsUtil.getBoolean("eagle_SharedPreferences_file", "ticket_float_sync_type", true));
        this.ticketFloatSwitch.setClickable(false);

        this.ticketTimerSwitch.setChecked(PrefsUtil.getBoolean("eagle_SharedPreferences_file", "ticket_timer_sync_type", true));
        this.ticketTimerSwitch.setClickable(false);

    }





    /**
     * Opens the store listing for com.torsalio.video. If that fails, a no_browser toast is shown.
     */
    private void openMarketPage() {
        String url = "market://details?id=com.torsalio.video";
        if (!AppUtil.openInPlayStore(getContext(),
            url)) {
            Toast.makeText(getContext(),
                R.string.no_browser,
                Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Does nothing when no dialog was created or it is already hidden.
     */
    private void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * FacebookLinks first turns the given key or URL into the final link. The view intent is
     * started only when ValidationUtil.canHandleIntent approves it; otherwise a toast reports the
     * failure.
     */
    private void openFacebook(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        url = FacebookLinks.getFacebookUrl(getActivity(), url);
        intent.setData(Uri.parse(url));
        if (ValidationUtil.canHandleIntent(getActivity(), intent)) {
            startActivity(intent);
        } else {
            Toast.makeText(getContext(), "Open Facebook failed",
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reset step for updateSocialAccountIcons, which then reveals only the linked types.
     */
    private void hideSocialIcons() {
        facebookIcon.setVisibility(View.GONE);
        googleIcon.setVisibility(View.GONE);
        twitterIcon.setVisibility(View.GONE);

    }

    private void initData() {
        // The ViewModel is scoped to this fragment and built through AccountFactory with the
        // Application, so getActivity() must be non-null here.
        viewModel = new ViewModelProvider(this, AccountFactory.createEditProfileFactory(
            getActivity().getApplication())).get(
            SettingViewModel.class);
        versionText.setText(DeviceInfo.getVersionName());
        // updateLoginViews below sets the same visibility again, together with the other
        // login-only rows.
        logOutView.setVisibility(viewModel.isLoggedIn() ? View.VISIBLE : View.GONE);
        observeViewModel();
        // Shows icons for the ViewModel's current third-party accounts at once; the login observer
        // replaces them when the account changes.
        loadThirdAccounts();
        updateLoginViews();
    }

    private void setupLikeUsButton() {
        // An empty or null key hides the row; otherwise the final key is captured and handed to
        // openFacebook on each click.
        final String key = SupportWrapper.getSettingsKey();
        if (TextUtils.isEmpty(key)) {
            likeUsView.setVisibility(View.GONE);
        } else {
            likeUsView.setVisibility(View.VISIBLE);
            likeUsView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    callOpenFacebook(SettingFragment.this, key);
                }


            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Delegates to the same handler that AboutIDActivity uses, so result code 1 under
        // REQUEST_CODE_COUNTRY applies the country saved in preferences.
        AboutIDActivity.applyCountryResult(requestCode, resultCode);
    }

    private void setupClickListeners() {
        logOutView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                callRequestLogOut(SettingFragment.this);
            }




        });

        countryLanguageLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Asks the user to confirm before changing country; only the positive button leads
                // on to CountryActivity.
                new CustomDialogFragment.DialogBuilder()
                    .setMessage(getString(R.string.data_change_reminder))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The answer comes back in onActivityResult.
                                if (ValidationUtil.isActivityAlive(getActivity())) {
                                    startActivityForResult(new Intent(getActivity(), CountryActivity.class), AboutIDActivity.REQUEST_CODE_COUNTRY);
                                }
                            }
                        }).show(getChildFragmentManager());

            }
        });

        checkUpdateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                callOpenMarketPage(SettingFragment.this);

            }
        });
    }

    private void observeViewModel() {
        // Any non-empty message from the ViewModel is shown as a short toast; null or empty
        // messages are skipped.
        viewModel.getMessageLiveData()
                 .observe(getViewLifecycleOwner(), new Observer<String>() {
                     @Override
                     public void onChanged(String msg) {
                         if (!TextUtils.isEmpty(msg)) {
                             Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                         }
                     }
                 });

        // Both observers use the view lifecycle owner, so they stop receiving updates once the
        // view is destroyed.
        AccountManager2.getInstance()
                      .getLoginLiveData()
                      .observe(getViewLifecycleOwner(), new Observer<Account2>() {
                          @Override
                          public void onChanged(Account2 accountInfo) {
                              // A null account or profile clears every social icon. The login rows
                              // are then refreshed from viewModel.isLoggedIn(), not from the
                              // account passed in.
                              if (accountInfo != null && accountInfo.profile != null) {
                                  callSetSocialAccounts(SettingFragment.this,
                                      accountInfo.profile.thirdAccountInfos);
                              } else {
                                  callSetSocialAccounts(SettingFragment.this,
                                      null);
                              }
                              callShowAccountId(SettingFragment.this, accountInfo);
                              callUpdateLoginViews(SettingFragment.this);
                          }
                      });
    }

    private void loadThirdAccounts() {
        updateSocialAccountIcons(viewModel.getThirdAccounts());
    }

    /**
     * The divider, social row, log-out row and account-id row share one rule: all are visible when
     * logged in and all are gone otherwise.
     */
    private void updateLoginViews() {
        if (viewModel.isLoggedIn()) {
            divider.setVisibility(View.VISIBLE);
            socialLayout.setVisibility(View.VISIBLE);
            logOutView.setVisibility(View.VISIBLE);
            accountIdLayout.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
            socialLayout.setVisibility(View.GONE);
            logOutView.setVisibility(View.GONE);
            accountIdLayout.setVisibility(View.GONE);
        }
    }

    private void openNotices() {
        Intent intent = new Intent(getContext(), NoticesActivity.class);
        startActivity(intent);
    }

    /**
     * Returns early when the host activity is not alive; otherwise passes the current account,
     * which may be null, to the dialog step.
     */
    private void checkPermissionAndLogOut() {
        if (!ValidationUtil.isActivityAlive(getActivity())) {
            return;
        }
        Account2 account = viewModel.getAccount();
        showLogOutDialog(account);
    }

    private void showLogOutDialog(final Account2 account) {

        // logOutWithTrack is called before either dialog is shown, so it is called whatever the
        // user then answers.
        viewModel.logOutWithTrack();
        // A non-null account without a bound phone gets the warning dialog; a null account, or one
        // with a phone bound, gets LogoutDialog. Confirming in either dialog calls
        // subscribeLogOutState.
        if (account != null && !account.isPhoneBound()) {
            new CustomDialogFragment.DialogBuilder().setMessage(getString(R.string.account_log_out_tips))
                .setNegativeButton(getString(R.string.account_log_out_no),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton(getString(R.string.account_log_out_yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        callSubscribeLogOutState(SettingFragment.this);
                    }
                }).show(getActivity().getSupportFragmentManager());
        } else {
            LogoutDialog logoutDialog = new LogoutDialog(getContext(),
                new LogoutDialog.LogoutListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onLogout() {
                        // Only confirming leads to the status request; onCancel does nothing.
                        callSubscribeLogOutState(SettingFragment.this);
                    }
                });

            logoutDialog.show();
        }
    }

    /**
     * The id is shown only for a non-null account with a valid profile and a non-empty id;
     * otherwise the text is cleared so that a previous account's id does not remain.
     */
    private void showAccountId(Account2 accountInfo) {
        if (accountInfo != null && accountInfo.hasValidProfile()
            && !TextUtils.isEmpty(accountInfo
            .profile.velvirioId)) {
            accountIdText.setText(accountInfo.profile.velvirioId);
        } else {

            accountIdText.setText("");
        }
    }

    private void updateSocialAccountIcons(List<ThirdAccountInfo> infoList) {
        // Hiding all three first means an account that is no longer linked loses its icon.
        hideSocialIcons();

        if (infoList != null && infoList.size() > 0) {
            for (ThirdAccountInfo info : infoList) {
                if (!TextUtils.isEmpty(info.thirdAccountType)) {
                    // Types match exactly and case-sensitively, so "Facebook" or an unknown type
                    // shows nothing; a repeated type just sets the same icon visible again.
                    switch (info.thirdAccountType) {
                        case "facebook":
                            facebookIcon.setVisibility(View.VISIBLE);
                            break;
                        case "twitter":
                            twitterIcon.setVisibility(View.VISIBLE);
                            break;
                        case "google":
                            googleIcon.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * While a dialog is showing, only its message changes, and only for a non-empty message;
     * otherwise a new dialog is created and shown.
     */
    private void showLoadingDialog(String msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            if (!TextUtils.isEmpty(msg)) {
                DialogUtils.setLoadingMessage(progressDialog, msg);
            }
        } else {
            progressDialog = DialogUtils.createLoadingDialog(getContext(),
                msg);
            progressDialog.show();
        }
    }

    private void subscribeLogOutState() {
        // The subscription is kept in the inherited disposables container. A successful status
        // value is ignored, and only an error with a non-empty localized message produces a toast.
        disposables.add(AccountManager2.getInstance()
                                          .checkAccountStatus()
                                          .observeOn(AppSchedulers.observeScheduler())
                                          .subscribe(new Consumer<Boolean>() {
                                                         @Override
                                                         public void accept(Boolean state) throws
                                                             Exception {
                                                         }
                                                     },
                                              new Consumer<Throwable>() {
                                                  @Override
                                                  public void accept(
                                                      Throwable throwable)
                                                      throws Exception {
                                                      if (throwable != null) {
                                                          String msg = throwable.getLocalizedMessage();
                                                          if (!TextUtils.isEmpty(msg)) {
                                                              Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                                          }

                                                      }
                                                  }
                                              }));

    }

    @OnClick(R.id.activity_title_back)
    public void gotoBack() {
        // Skips the back action when the host activity is not alive.
        if (!ValidationUtil.isActivityAlive(getActivity())) {
            return;
        }
        getActivity().onBackPressed();
    }

    @OnClick(R.id.account_setting_be_our_content_partner)
    public void gotoBeOurContentPartner() {
        // When openInChrome returns false, the no_browser toast is shown instead.
        String url = "https://cp.newsportal.example";
        if (!AppUtil.openInChrome(getActivity(),
            url)) {
            Toast.makeText(getContext(),
                R.string.no_browser,
                Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A long press on the view with this resource id opens AboutIDActivity.
     */
    @OnLongClick(2131296326)
    public void gotoIdInfo() {
        startActivity(new Intent(getActivity(), AboutIDActivity.class));
    }

    @OnClick(R.id.account_setting_manage_storage_tv)
    public void gotoManagerStorage() {
        Intent intent = new Intent(getContext(), StorageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.news_bar)
    public  void  gotoNewsBarSetting(){

    }

    @OnClick(R.id.account_setting_privacy_policy)
    public void gotoPrivacyPolicy() {
        // With no current country, an empty language string is passed to getLocale.
        CountryInfo countryInfo = CountryHelper.getInstance()
                                               .getCurrentCountry();
        String url = CountryHelper.getInstance()
                                  .getPolicyUrl(CountryHelper.getInstance()
                                      .getLocale(countryInfo == null ? ""
                                          : countryInfo.language));

        if (!AppUtil.openInChrome(getContext(), url)) {
            Toast.makeText(getContext(), R.string.no_browser, Toast.LENGTH_SHORT)
                 .show();
        }
    }

    @OnClick(R.id.account_setting_social_accounts_tv)
    public void gotoSocialAccount() {
        startActivity(new Intent(getContext(), SocialAccountActivity.class));
    }

    @OnClick(R.id.term_of_service)
    public void gotoTermOfService() {
        String url = "https://www.newsportal.example/terms";

        // The terms link is wrapped as the url query parameter of an app-scheme browser URI.
        // Because the Intent names BrowserActivity explicitly, it is delivered to that activity
        // whatever the scheme.
        Uri uri = new Uri.Builder()
            .scheme("evderen")
            .authority("com.torsalio.video").path("browser")
            .appendQueryParameter("url", url)
            .build();


        Intent intent = new Intent(Intent.ACTION_VIEW, uri, getContext(), BrowserActivity.class);
        intent.putExtra("nbh", false);
        startActivity(intent);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // The order is inflate, bind, then initView, so the ButterKnife handlers are attached
        // before initView sets the switch states and the extra listeners.
        View view = inflater.inflate(R.layout.account_setting_fragment, container, false);
        unbinder3 = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings when the fragment itself is destroyed.
        unbinder3.unbind();
    }

    @OnClick(R.id.account_setting_switch_instant_view)
    public void switchInstantView() {
        if (instantViewSwitch.isChecked()) {
            instantViewSwitch.setChecked(false);
            PrefsUtil.putInt("eagle_SharedPreferences_file", "instant_view_sync_type", 0);

        } else {
            instantViewSwitch.setChecked(true);
            PrefsUtil.putInt("eagle_SharedPreferences_file", "instant_view_sync_type", 1);

        }

    }

    @OnClick(R.id.ticket_pop_switch_section)
    public void switchTicketPop() {
        // Same flip-and-store pattern as switchInstantView, but with a boolean preference that
        // initView reads with a default of true.
        if (ticketPopSwitch.isChecked()) {
            ticketPopSwitch.setChecked(false);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_pop_sync_type", false);

        } else {
            ticketPopSwitch.setChecked(true);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_pop_sync_type", true);

        }

    }

    @OnClick(R.id.ticket_notification_switch_section)
    public void switchTicketNotification() {
        if (ticketNotificationSwitch.isChecked()) {
            ticketNotificationSwitch.setChecked(false);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_notification_sync_type", false);

        } else {
            ticketNotificationSwitch.setChecked(true);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_notification_sync_type", true);

        }

    }

    @OnClick(R.id.ticket_float_switch_section)
    public void switchTicketFloat() {
        // Turning this one on also sets float_lucky_desk_close to false; turning it off leaves
        // that key untouched.
        if (ticketFloatSwitch.isChecked()) {
            ticketFloatSwitch.setChecked(false);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_float_sync_type", false);

        } else {
            ticketFloatSwitch.setChecked(true);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_float_sync_type", true);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "float_lucky_desk_close", false);

        }

    }
    @OnClick(R.id.ticket_timer_switch_section)
    public void switchTicketTimer() {
        if (ticketTimerSwitch.isChecked()) {
            ticketTimerSwitch.setChecked(false);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_timer_sync_type", false);

        } else {
            ticketTimerSwitch.setChecked(true);
            PrefsUtil.putBoolean("eagle_SharedPreferences_file", "ticket_timer_sync_type", true);

        }

    }


    /**
     * These static forwarders let the anonymous listeners and observers above call private methods
     * through an explicit fragment reference; each one only delegates to its instance method.
     */
    public static void callSetSocialAccounts(SettingFragment target, List list) {
        target.updateSocialAccountIcons(list);
    }

    public static void callShowAccountId(SettingFragment target, Account2 account) {
        target.showAccountId(account);
    }

    public static void  callUpdateLoginViews(SettingFragment target){
        target.updateLoginViews();
    }

    public static void  callRequestLogOut(SettingFragment target){
        target.checkPermissionAndLogOut();
    }

    public static void  callOpenMarketPage(SettingFragment target){
        target.openMarketPage();
    }

    public static void  callOpenFacebook(SettingFragment target, String url){
        target.openFacebook(url);
    }
    public static void  callSubscribeLogOutState(SettingFragment target){
        target.subscribeLogOutState();
    }


}
