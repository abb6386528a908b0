/*
 * Hosts the main screen: a drawer holding the sidebar and a two-page ViewPager2 for the home and
 * me tabs, with swiping turned off. onCreate runs in a fixed order. Restored fragments are adopted
 * before the adapter is built so the adapter serves them; then the launch intent is read, and the
 * view model, views, network receiver and a background HandlerThread are set up. Two message codes
 * on that thread coalesce repeated requests: one calls the view model's logout, the other starts
 * GetGeneralConfigService. EventBus events trigger refreshes or the preference dialog, and leaving
 * the screen takes two back presses within two seconds.
 */
package com.torsalio.video.modules.home;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torsalio.video.R;
import com.torsalio.video.base.network.NetworkReceiver;
import com.torsalio.video.base.support.BaseActivity;

import app.main.me.MeFragment;
import app.home.sidebar.SidebarFragment;
import app.home.HomeTabFragment;
import app.ui.binding.ActivityMainBinding;
import app.ui.dialog.DialogUtils;
import app.ui.dialog.queue.DialogQueue;
import app.userpref.dialog.UserPreferenceProvider;
import app.update.dialog.UpdateChecker;
import app.ui.option.FlagSetting;
import app.news.params.NewsExtra;
import app.stats.event.StatsManager;
import app.report.event.FeedEvents;
import app.report.event.UserActionEvents;
import app.util.DeviceInfo;
import app.util.NewsUtils;
import app.check.task.CheckConfigTask;
import com.torsalio.video.modules.service.GetGeneralConfigService;
import app.country.CountryHelper;
import follow.repository2.FollowRepository;
import video.event.OpenNavigationEvent;
import video.event.ShowUserPreferenceEvent;
import app.core.events.EventBusUtils;
import app.player.core.VideoCacheManager;
import app.rx.AppSchedulers;
import com.lib.ui.statusbar.StatusBarHelper;
import app.ad.AdManager;
import app.ad.type.EventType;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MeFragment.ActionCallback, SidebarFragment.SidebarListener {
    public static final String DEFAULT_AVATAR = "default_avatar";
    /**
     * What codes handled by workHandler; at most one of each is pending at a time.
     */
    public static final int MSG_REFRESH = 101;
    public static final int MSG_CACHE = 102;
    public static final String TAG = "MainActivity";
    /**
     * Same key that JumpWithUri.jumpToHome writes as a boolean extra.
     */
    public static final String TAB_HOME = "tabHome";
    private ActivityMainBinding binding;
    /**
     * True only during the two seconds after a back press; a back press while it is true closes
     * the screen.
     */
    private boolean exitConfirmed;
    private NetworkReceiver networkReceiver;
    private DialogQueue fragmentNavigator;
    private MainViewModel viewModel;
    private Dialog loadingDialog;
    /**
     * Bound to a HandlerThread's looper, so handleMessage runs off the main thread; it stays null
     * until initWorkThread.
     */
    private Handler workHandler;
    /**
     * Each list index must equal its TabPosition value and the matching tabTitles entry.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private HomeTabFragment homeFragment = new HomeTabFragment();
    private MeFragment meFragment = new MeFragment();
    private String[] tabTitles;

    {
        // This order fixes HOME_TAB as 0 and ME_TAB as 1, and the titles follow the same order.
        fragments.add(homeFragment);
        fragments.add(meFragment);

        tabTitles = new String[]{"HOME", "ME"};
    }

    /**
     * After recreation the FragmentManager brings back earlier fragments. This swaps the fresh
     * field instances for those, so the adapter and handleIntent reach the attached ones. It must
     * run before handleIntent and initViews, and fragments of other types, such as the sidebar,
     * are ignored.
     */
    private void adoptRestoredFragments() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeTabFragment) {
                homeFragment = (HomeTabFragment) fragment;
                fragments.set(TabPosition.HOME_TAB, fragment);
            } else if (fragment instanceof MeFragment) {
                meFragment = (MeFragment) fragment;
                fragments.set(TabPosition.ME_TAB, fragment);
            }
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * onCreate passes false and the id is stored with setPendingNewsId; onNewIntent passes true
     * and loadNewsId runs at once. Example: a link ending ?newsId=123 arriving through onNewIntent
     * loads 123 directly. An intent without data or newsId skips this step but still reports a
     * push click if it carries a newsExtra.
     */
    private void handleIntent(Intent intent, boolean fromBackPress) {
        if (intent != null && intent.getData() != null) {
            Uri uri = intent.getData();

            String newsId = uri.getQueryParameter("newsId");

            if (homeFragment != null && !TextUtils.isEmpty(newsId)) {
                if (fromBackPress) {
                    homeFragment.loadNewsId(newsId);
                } else {
                    homeFragment.setPendingNewsId(newsId);
                }
            }
        }

        if (intent != null) {
            NewsExtra newsExtra = intent.getParcelableExtra("newsExtra");
            if (newsExtra != null) {
                FeedEvents.reportPushClick(newsExtra.newsId, newsExtra.track);
            }
        }
    }

    private void initViews() {
        binding.drawerLayout.setScrimColor(getResources().getColor(R.color.black_50));
        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                // Moves the main content left by the drawer's width times the slide offset, so the
                // content and the end-side drawer move together. For example, width 300 px at
                // offset 0.5 gives -150 px, and offset 0 puts it back.
                binding.drawerLayout.getChildAt(0).setTranslationX(-drawerView.getMeasuredWidth() * (slideOffset));
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.menu_frame, new SidebarFragment(binding.drawerLayout));
        // commitAllowingStateLoss lets the sidebar be added even if the activity state was already
        // saved.
        transaction.commitAllowingStateLoss();


        binding.content.vpMain.setAdapter(new FragmentStateAdapter(MainActivity.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the shared instances from fragments rather than new ones, so
                // homeFragment and meFragment remain the live tab pages.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });

        binding.content.vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                // Only a switch to ME calls meFragment.onComplete(); both tabs report the click.
                switch (position) {
                    case TabPosition.HOME_TAB:
                        UserActionEvents.reportMainTabClick("home");
                        break;
                    case TabPosition.ME_TAB:
                        meFragment.onComplete();
                        UserActionEvents.reportMainTabClick("me");
                        break;
                }
            }
        });

        new TabLayoutMediator(binding.content.tabLayout, binding.content.vpMain, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(tabTitles[position]);
            }
        }).attach();
        // With swiping disabled, pages change only by tapping a tab or through setCurrentItem.
        binding.content.vpMain.setUserInputEnabled(false);
    }

    /**
     * ViewModelProvider reuses an existing instance across configuration changes, so the factory
     * and traceData are used only when none exists yet. loadCountryLanguage() still runs on every onCreate.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new MainViewModel(traceData);
            }
        }).get(MainViewModel.class);

        viewModel.getStateLiveData().observe(this, state -> {
        });

        viewModel.loadCountryLanguage();

        // Built once per activity instance, since fragmentNavigator starts null.
        initFragmentNavigator();
    }

    private void initWorkThread() {
        // The thread starts here and its looper is quit in onDestroy; messages run one at a time
        // on it.
        final HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        this.workHandler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                String logMessage = "workHandler handleMessage -> " + msg;

                switch (msg.what) {
                    // MSG_REFRESH is handled by calling viewModel.logout() on the worker thread.
                    case MSG_REFRESH:
                        if (viewModel != null) {
                            viewModel.logout();
                        }
                        break;
                    case MSG_CACHE:
                        startService(new Intent(MainActivity.this, GetGeneralConfigService.class));
                        break;
                }
            }
        };
    }

    /**
     * Runs through doOnSubscribe as soon as the back press subscribes, before the two-second
     * delay.
     */
    private void onExitPrompt(Disposable disposable) throws Exception {
        exitConfirmed = true;
        Toast.makeText(getApplicationContext(), R.string.sure_exit, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after the delay and sets exitConfirmed back to false, so the next back press prompts
     * again.
     */
    private void onExitTimeout(Object o) throws Exception {
        System.currentTimeMillis();
        exitConfirmed = false;
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        networkReceiver = new NetworkReceiver();
        // Unregistered in onDestroy, so the receiver stays registered for the whole activity
        // lifetime.
        this.registerReceiver(networkReceiver, filter);
    }

    private void sendCacheMessage() {
        // hasMessages keeps at most one pending MSG_CACHE; calls made while one is waiting are
        // dropped.
        if (workHandler != null && !workHandler.hasMessages(MSG_CACHE)) {
            workHandler.sendEmptyMessage(MSG_CACHE);
        }
    }

    /**
     * The dialog is created once on first use and then reused; a call while it is showing does
     * nothing.
     */
    private void showLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createLoadingDialog(this, getResources().getString(R.string.state_loading));
        }
        loadingDialog.show();
    }

    private void initFragmentNavigator() {
        if (fragmentNavigator == null) {
            fragmentNavigator = new DialogQueue.Builder()
                    .setFragmentManager(this.getSupportFragmentManager())
                    .addProvider(new UserPreferenceProvider())
                    .addProvider(new UpdateChecker())
                    .build();
        }

        // subscribe
        fragmentNavigator.subscribe2();
    }

    private void refreshViewModel() {
        viewModel.refreshLoginState();
    }

    /**
     * Same coalescing as sendCacheMessage. It is called on resume and when an enabled FlagSetting
     * event arrives.
     */
    private void sendRefreshMessage() {
        if (workHandler != null && !workHandler.hasMessages(MSG_REFRESH)) {
            workHandler.sendEmptyMessage(MSG_REFRESH);
        }
    }

    private void unregisterNetworkReceiver() {
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public boolean enableSplashAd() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public String getCurrentPageSource() {
        return "main_pg";
    }

    @Override
    public String getCurrentRouteSource() {
        return "A1";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the home fragment first and is still dispatched normally, so
        // handleTouch cannot consume it.
        if (homeFragment != null) {
            homeFragment.handleTouch(event);
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onLogout() {
        // Logging out sends the pager back to the home tab.
        binding.content.vpMain.setCurrentItem(TabPosition.HOME_TAB);
    }

    @Override
    public void onActionRequested() {
        // Gravity.END matches the leftward content shift in the drawer listener.
        binding.drawerLayout.openDrawer(Gravity.END);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void networkChange(FlagSetting event) {
        if (event == null) {
            return;
        }

        if (event.enabled) {
            sendRefreshMessage();

            StatsManager.getInstance().notifyReportCacheEvents();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: back at 0 s shows the hint and sets the flag, back at 1.5 s exits, and back at
        // 2.5 s only shows the hint again.
        if (exitConfirmed) {
            super.onBackPressed();
        } else {
            System.currentTimeMillis();
            // Show the exit hint, then reset the confirmation flag after two seconds
            disposables.add(Observable.create(emitter -> {
                emitter.onNext(new Object());
                emitter.onComplete();
            }).compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AppSchedulers.main())
                    .doOnSubscribe(disposable -> onExitPrompt(disposable))
                    .delay(2L, TimeUnit.SECONDS)
                    .subscribe(o -> onExitTimeout(o), throwable -> {
                    }));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any use of homeFragment or meFragment, so the restored instances are the
        // ones wired up.
        adoptRestoredFragments();
        StatusBarHelper.setTransparent(this);

        ButterKnife.bind(this);

        // The binding wraps the existing view found by drawer_layout rather than inflating a new
        // one.
        binding = ActivityMainBinding.bind(findViewById(R.id.drawer_layout));

        // Runs before initViews, so a launch newsId is stored as pending on the fragment instead
        // of being loaded.
        handleIntent(getIntent(), false);

        initViewModel();

        initViews();

        registerNetworkReceiver();

        initWorkThread();

        // The worker thread must exist before this call, or the null check drops the message.
        sendCacheMessage();
    }

    @Override
    public void onDestroy() {
        viewModel.clearDisposables();

        unregisterNetworkReceiver();
        EventBusUtils.unregister(this);

        // Resets process-wide state here: the push flag, config check results, Glide memory, and
        // the follow, country and video cache singletons.
        DeviceInfo.pushEnabled = true;

        CheckConfigTask.getCheckResults().clear();

        com.bumptech.glide.Glide.get(this).clearMemory();
        FollowRepository.clearInstance();
        CountryHelper.reset();
        VideoCacheManager.resetInstance();
        super.onDestroy();

        if (fragmentNavigator != null) {
            fragmentNavigator.release();
        }

        if (workHandler != null) {
            // Pending messages are dropped before the looper quits, so queued logout or config
            // work does not run after destroy.
            workHandler.removeCallbacksAndMessages(null);
            workHandler.getLooper().quit();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        handleIntent(intent, true);
    }

    @Override
    public void onPause() {
        // The video cache is persisted before the base pause handling runs.
        VideoCacheManager.persistCache();
        super.onPause();
    }

    /**
     * Each resume checks login, queues MSG_REFRESH, refreshes the login state and preloads
     * feed-refresh ads, in that order.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();

        viewModel.checkLoginAndSilentLogin();

        sendRefreshMessage();

        refreshViewModel();

        AdManager.getInstance().preloadByType(EventType.FEED_REFRESH);
    }

    @Subscribe
    public void onShowUserPreferDialogEvent(ShowUserPreferenceEvent event) {
        // No thread mode is set, so EventBus calls this on the posting thread.
        NewsUtils.showUserPreferenceDialog(this.getSupportFragmentManager(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts here but ends only in onDestroy, so events keep arriving while the
        // activity is stopped.
        EventBusUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNavigationViewEvent(OpenNavigationEvent event) {
    }

    /**
     * Page indices used by fragments, tabTitles, onPageSelected and setCurrentItem.
     */
    public @interface TabPosition {
        int HOME_TAB = 0;
        int ME_TAB = 1;
    }

    public interface TabListener {
        void onTabIndexChanged(int tabPosition);

        interface RequestCodes {
            int firstCode = 1001;
            int secondCode = 1002;
        }
    }
}
