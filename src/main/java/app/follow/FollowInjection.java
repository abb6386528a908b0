/*
 * Builds the follow feature's dependencies and view-model factories. The database and remote API
 * come from FollowDatabase.getInstance and RequestManager.createApi. provideFollowRepository
 * combines them with the account repository and CountryHelper through
 * FollowRepository.getInstance. Each factory method calls provideFollowRepository and passes the
 * result, with the Application, to a different ViewModelProvider.Factory. That way the follower
 * list, author search and find-more screens all take their repository from one place.
 */
package app.follow;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import app.account.AccountFactory;
import app.country.CountryHelper;
import app.author.viewmodel.AuthorSearchViewModel;
import follow.repository2.FollowRepository;
import follow.findmore.FindMoreViewModel;
import follow.viewmodel.FollowViewModel;
import app.core.context.AppHolder;

import com.torsalio.video.modules.follow.data.source.local.FollowDatabase;
import com.torsalio.video.modules.follow.data.source.remote.FollowRemoteDataSource;
import com.torsalio.video.net.RequestManager;

/**
 * Enables injection of data sources.
 */
public class FollowInjection {

    public static FollowDatabase provideFollowDatabase() {
        return FollowDatabase.getInstance(AppHolder.getAppContext());
    }

    public static FollowRemoteDataSource provideFollowRemoteDataSource() {
        return RequestManager.getInstance().createApi(FollowRemoteDataSource.class);
    }

    public static FollowRepository provideFollowRepository() {
        return FollowRepository
                .getInstance(provideFollowRemoteDataSource(), provideFollowDatabase(),
                        AccountFactory.createRepository(), CountryHelper.getInstance());
    }

    public static ViewModelProvider.Factory createFollowersFactory(@NonNull Application application) {
        return new FollowViewModel.Factory(application, provideFollowRepository());
    }

    public static ViewModelProvider.Factory createFollowListFactory(@NonNull Application application) {
        return new AuthorSearchViewModel.AuthorViewModelFactory(application, provideFollowRepository());
    }

    public static ViewModelProvider.Factory createFollowFactory(@NonNull Application application) {
        return new FindMoreViewModel.Factory(application, provideFollowRepository());
    }
}
