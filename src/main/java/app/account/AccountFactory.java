/*
 * Static wiring point for the account module: builds an AccountRepository from a RequestManager
 * API proxy and an AccountDatabase opened with AppHolder's context, then passes that repository
 * into each ViewModelProvider.Factory it returns. It also exposes the AccountManager2 singleton
 * and creates new camera and gallery pickers. Nothing is cached here, so every call builds its
 * collaborators again, and AccountRepository.getInstance decides whether they are reused.
 */
package app.account;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import com.torsalio.video.modules.account.data.source.local.AccountDatabase;
import com.torsalio.video.modules.account.data.source.remote.AccountRemoteDataSource;
import com.torsalio.video.net.RequestManager;

import app.media.picker.CameraPicker;
import app.media.picker.GalleryPicker;
import app.account.common.AccountRepository;
import app.profile.edit.EditProfileViewModel;
import app.account.settings.SettingViewModel;
import app.account.social.SocialAccountViewModel;
import app.login.LoginViewModel;
import app.core.context.AppHolder;

public class AccountFactory {

    private static AccountDatabase getAccountDatabase(){
        return AccountDatabase.getInstance(AppHolder.getAppContext());
    }

    public static AccountManager2 getAccountManager(){
        return AccountManager2.getInstance();
    }

    private static AccountRemoteDataSource createRemoteDataSource(){
        return RequestManager.getInstance().createApi(AccountRemoteDataSource.class);
    }

    /**
     * Each call asks RequestManager for an API proxy and passes it with the database to
     * AccountRepository.getInstance; AccountManager2's constructor also comes through here.
     */
    public static AccountRepository createRepository(){
        return AccountRepository.getInstance(createRemoteDataSource(), getAccountDatabase());
    }

    public static CameraPicker createTaskSource() {
        return new CameraPicker();
    }

    /**
     * Returns EditProfileViewModel's factory, wired with a repository from createRepository.
     */
    public static ViewModelProvider.Factory createLoginViewModelFactory(Application application) {
        return new EditProfileViewModel.ProfileViewModelFactory(application, createRepository());
    }

    public static GalleryPicker createCallbackSource() {
        return new GalleryPicker();
    }

    /**
     * Returns SettingViewModel's factory.
     */
    public static ViewModelProvider.Factory createEditProfileFactory(Application application) {
        return new SettingViewModel.SettingViewModelFactory(application, createRepository());
    }

    /**
     * Returns LoginViewModel's factory.
     */
    public static ViewModelProvider.Factory createPersonalCenterFactory(Application application) {
        return new LoginViewModel.ViewModelFactory(application, createRepository());
    }

    /**
     * Returns SocialAccountViewModel's factory.
     */
    public static ViewModelProvider.Factory createSettingFactory(Application application) {
        return new SocialAccountViewModel.SocialAccountViewModelFactory(application, createRepository());
    }

}
