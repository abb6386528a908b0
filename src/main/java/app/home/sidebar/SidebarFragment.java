/*
 * Side drawer menu whose entries open the preference dialog, messages, follows, comments, storage,
 * privacy policy, store page and about screen, with several of them reported through
 * SlideMenuEvents using the inherited sourceBean. When built with a DrawerLayout, the fragment
 * listens to it and, as the drawer settles, posts updateLoginState to show or hide the account
 * entries. onViewCreated binds the layout, then creates the view model and listeners. Logout goes
 * through one of two confirmation dialogs ending in viewModel.refreshLoginState, and a false
 * login-required value is passed to the host's SidebarListener.
 */
package app.home.sidebar;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;
import com.torsalio.video.app._main.me.sidebar.UserSidebarViewModel;
import com.torsalio.video.modules.account.personal.center.catetory.comment.MyCommentActivity;
import com.torsalio.video.modules.account.personal.setting.AboutIDActivity;
import com.torsalio.video.modules.follow.myfollow.MyFollowActivity;
import com.torsalio.video.modules.global.clicklistener.NoDoubleClickListener;
import com.torsalio.video.modules.home.me.notice.NoticesActivity;
import com.torsalio.video.modules.home.me.storage.StorageActivity;

import app.account.AccountFactory;
import app.account.data.model.Account2;
import app.country.CountryHelper;
import app.country.model.CountryInfo;
import app.lazy.SourceFragment;
import app.report.event.SlideMenuEvents;
import app.ui.binding.NavMeBinding;
import app.ui.dialog2.CustomDialogFragment;
import app.ui.logout.LogoutDialog;
import app.util.DeviceInfo;
import app.util.NewsUtils;
import app.util2.AppUtil;

public class SidebarFragment extends SourceFragment implements DrawerLayout.DrawerListener {
    /**
     * Assigned in onViewCreated; bindClickListeners and updateLoginState dereference it, so they
     * need the view to exist.
     */
    private NavMeBinding binding;
    /**
     * Null unless the host activity implements SidebarListener; the logout callback is skipped
     * when null.
     */
    private SidebarListener listener;
    /**
     * Null after the no-arg constructor. In that case closeDrawer returns at once and no drawer
     * callbacks arrive, so updateLoginState is never triggered.
     */
    private DrawerLayout drawerLayout;

    private UserSidebarViewModel viewModel;

    // 系统重建片段时使用的无参构造函数
    public SidebarFragment() {
    }

    // 构造函数，接收一个 drawerLayout 作为参数
    public SidebarFragment(@NonNull DrawerLayout drawerLayout) {
        // 设置 drawerLayout 成员变量
        this.drawerLayout = drawerLayout;
        // 将当前片段添加为 drawerLayout 的监听器
        this.drawerLayout.addDrawerListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // 宿主 Activity 实现了 SidebarListener 时保存为监听器
        if (activity instanceof SidebarListener) {
            listener = (SidebarListener) activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.nav_me_layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 创建视图的操作
        binding = NavMeBinding.bind(view);
        // binding must already be set here, because bindClickListeners uses it immediately. The
        // logout handler relies on viewModel having been created by setupViewModel first.
        setupViewModel();
        bindClickListeners();
    }

    // DrawLayout的状态监听器方法
    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // 判断当前的划入状态是否为 STATE_SETTLING(2)
        if (newState == 2) {
            // Runs each time the drawer starts settling, whether opening or closing. Posting
            // defers the UI update to a later message on the current thread's looper instead of
            // running it inside the drawer callback.
            new Handler().post(() -> updateLoginState());
        }
    }

    @Override
    public void onVisible(boolean isVisible, boolean isFirstVisible) {
        super.onVisible(isVisible, isFirstVisible);
    }


    /**
     * Implemented by the host activity to hear that the login-required state became false.
     */
    public interface SidebarListener {
        void onLogout();
    }

    // 关闭 DrawerLayout，如果已经打开的话
    private void closeDrawer() {
        if (drawerLayout == null) {
            return;
        }
        // 如果 DrawerLayout 在右侧被打开，则关闭它
        if (drawerLayout.isDrawerOpen(Gravity.END)) {
            // Passing false closes without animation, so the drawer is already shut behind the
            // screen or dialog that follows.
            drawerLayout.closeDrawer(Gravity.END, false);
        }
    }

    private void bindClickListeners() {
        //偏好设置
        binding.navUserPrefer.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Each entry closes the drawer before showing its dialog or starting its activity.
                closeDrawer();
                NewsUtils.showUserPreferenceDialog(getChildFragmentManager(), false);
                SlideMenuEvents.reportSlidePreference(sourceBean);
            }
        });

        //消息中心
        binding.navPersonalInbox.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDrawer();
                startActivity(NoticesActivity.getMessagesIntent());
                SlideMenuEvents.reportSlideMessageCenter(sourceBean);
            }
        });


        //关注 &/粉丝
        binding.navPersonalFollowText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDrawer();
                Intent intent = new Intent(getActivity(), MyFollowActivity.class);
                startActivity(intent);
                SlideMenuEvents.reportSlideFollowList(sourceBean);
            }
        });

        //评论记录
        binding.navPersonalComments.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDrawer();
                Intent intent = new Intent(getActivity(), MyCommentActivity.class);
                startActivity(intent);
                SlideMenuEvents.reportSlideCommentList(sourceBean);
            }
        });

        // 管理存储空间
        binding.navPersonalStorage.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDrawer();
                startActivity(new Intent(getActivity(), StorageActivity.class));
                SlideMenuEvents.reportSlideManageStorage(sourceBean);
            }
        });

        // 隐私协议，链接按当前国家的语言取
        binding.navPersonalPrivacyPolicy.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDrawer();
                CountryInfo currentCountry = CountryHelper.getInstance().getCurrentCountry();
                // When no current country is set, an empty language is passed to getLocale, and
                // the policy link comes from the resulting locale.
                String language = currentCountry == null ? "" : currentCountry.language;
                String policyUrl = CountryHelper.getInstance().getPolicyUrl(CountryHelper.getInstance().getLocale(language));
                // If openInChrome returns false, the no_browser toast is shown; this entry reports
                // no SlideMenuEvents event.
                if (!AppUtil.openInChrome(getActivity(), policyUrl)) {
                    Toast.makeText(getActivity(), R.string.no_browser, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //检查更新
        binding.navPersonalUpdate.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                closeDrawer();
                String firUrl = "market://details?id=com.torsalio.video";
                if (!AppUtil.openInPlayStore(getActivity(), firUrl)) {
                    Toast.makeText(getActivity(), R.string.no_browser, Toast.LENGTH_SHORT).show();
                }
            }
        });

        //关于
        binding.navPersonalUpdate.setOnLongClickListener(new AboutLongClickListener(this));

        //断开连接
        binding.navPersonalLogOut.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The drawer stays open here; each dialog's confirm path closes it. A null account
                // is allowed and selects LogoutDialog in showLogoutDialog.
                Account2 userAccount = viewModel.getUserInfo();
                showLogoutDialog(userAccount);
                SlideMenuEvents.reportSlideLogout(sourceBean);
            }
        });
        //设置版本号
        binding.tvVersion.setText(DeviceInfo.getVersionName());
    }

    /**
     * The factory ignores modelClass and always builds a UserSidebarViewModel, matching the single
     * class requested from get. The model is scoped to the fragment, but both observers attach to
     * the current view lifecycle, so each onViewCreated registers them on the new view.
     */
    private void setupViewModel() {
        //设置通过frgament 界面级的绑定 设置viewModel
        viewModel = new ViewModelProvider(this,
                // 创建一个 ViewModelProvider.Factory，用于创建 UserSidebarViewModel 对象
                new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                        // 创建一个新的 UserSidebarViewModel 对象
                        return (T) new UserSidebarViewModel();
                    }
                }).get(UserSidebarViewModel.class);
        // 拿到的viewModel对象手动关联到 Lifecycle 上
        getViewLifecycleOwner().getLifecycle().addObserver(viewModel);
        // 拿到的viewModel对象注册监听器方法
        viewModel.getLoginRequiredState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLogin) {
                // Only a false value does anything; true is ignored, and a false value is dropped
                // when the host is not a SidebarListener.
                if (!isLogin && listener != null ) {
                    listener.onLogout();
                }
            }
        });
    }

    // 长按关于后打开正式版信息
    public boolean onAboutLongClick(View view) {
        // openAboutPage always returns true; AboutLongClickListener ignores this result and
        // returns true itself.
        return openAboutPage(view);
    }

    private boolean openAboutPage(View v) {
        closeDrawer();
        startActivity(new Intent(getActivity(), AboutIDActivity.class));
        return true;
    }

    // 断开连接->点击Yes后
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        closeDrawer();
        viewModel.refreshLoginState();
    }

    //更新登录状态
    private void updateLoginState() {
        // 判断登录状态
        if (AccountFactory.createRepository().isLoggedIn()) {
            // A repository is created from AccountFactory on every call. The name is set only when
            // both the account and its profile are non-null; otherwise the TextView keeps its
            // earlier text.
            Account2 account2 = viewModel.getUserInfo();
            if (account2 != null && account2.profile != null) {
                binding.navPersonalName.setText(account2.profile.userName);
            }
            // Logged in: account entries and name are shown and tvSetting is hidden. The else
            // branch does the exact reverse. Storage, privacy and update entries are left as the
            // layout sets them.
            binding.navUserPrefer.setVisibility(View.VISIBLE);
            binding.navPersonalInbox.setVisibility(View.VISIBLE);
            binding.navPersonalFollowText.setVisibility(View.VISIBLE);
            binding.navPersonalComments.setVisibility(View.VISIBLE);
            binding.navPersonalLogOut.setVisibility(View.VISIBLE);
            binding.tvSetting.setVisibility(View.GONE);
            binding.navPersonalName.setVisibility(View.VISIBLE);
        } else {
            binding.navUserPrefer.setVisibility(View.GONE);
            binding.navPersonalInbox.setVisibility(View.GONE);
            binding.navPersonalFollowText.setVisibility(View.GONE);
            binding.navPersonalComments.setVisibility(View.GONE);
            binding.navPersonalLogOut.setVisibility(View.GONE);
            binding.tvSetting.setVisibility(View.VISIBLE);
            binding.navPersonalName.setVisibility(View.GONE);
        }
    }

    /**
     * 断开连接->弹框
     */
    private void showLogoutDialog(Account2 account) {
        // A null or phone-bound account gets LogoutDialog, whose onLogout closes the drawer and
        // refreshes login state. Other accounts get a CustomDialogFragment with the
        // account_log_out_tips message, where No only dismisses.
        if (account == null || account.isPhoneBound()) {
            new LogoutDialog(getActivity(), new LogoutDialog.LogoutListener() {
                @Override
                public void onLogout() {
                    closeDrawer();
                    viewModel.refreshLoginState();
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            new CustomDialogFragment.DialogBuilder()
                    .setMessage(getString(R.string.account_log_out_tips))
                    .setNegativeButton(getString(R.string.account_log_out_no), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(getString(R.string.account_log_out_yes), (dialog, which) -> {
                        // Yes runs the same steps as LogoutDialog's onLogout, after first
                        // dismissing the dialog.
                        dialog.dismiss();
                        closeDrawer();
                        viewModel.refreshLoginState();
                    })
                    .show(getChildFragmentManager());
        }
    }
}
