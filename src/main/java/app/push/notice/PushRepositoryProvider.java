/*
 * Assembles the push repository from a RequestManager API, the app's PushDatabase and an account
 * repository. Every getPushRepository call builds these arguments anew, and
 * PushRepository.getInstance decides whether the same repository comes back.
 */
package app.push.notice;

import com.torsalio.video.modules.push.data.source.local.PushDatabase;
import com.torsalio.video.modules.push.data.source.remote.PushRemoteDataSource;
import com.torsalio.video.net.RequestManager;

import app.account.AccountFactory;
import app.core.context.AppHolder;
import app.push.repository.PushRepository;

/**
 * 返回仓库的单例
 */
public class PushRepositoryProvider {

    public static PushDatabase getPushDatabase() {
        return PushDatabase.getInstance(AppHolder.getAppContext());
    }

    public static PushRemoteDataSource createRemoteDataSource() {
        return RequestManager.getInstance().createApi(PushRemoteDataSource.class);
    }

    public static PushRepository getPushRepository() {
        return PushRepository
                .getInstance(createRemoteDataSource(),getPushDatabase(),AccountFactory.createRepository());
    }
}
