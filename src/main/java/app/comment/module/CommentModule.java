/*
 * Builds a CommentRepository from three parts: a NewsRemoteDataSource API created by the
 * RequestManager singleton, an account repository from AccountFactory, and the EagleDao singleton.
 */
package app.comment.module;

import com.torsalio.video.modules.detail.comment.data.NewsRemoteDataSource;
import com.torsalio.video.net.RequestManager;

import app.account.AccountFactory;
import app.comment.repository.CommentRepository;
import app.eagle.db.EagleDao;

public class CommentModule {

    private static NewsRemoteDataSource createRemoteDataSource() {
        return RequestManager.getInstance().createApi(NewsRemoteDataSource.class);
    }

    /**
     * A new repository and a new API proxy are created on every call, but the RequestManager and
     * EagleDao instances are shared.
     */
    public static CommentRepository provideCommentRepository() {
        return new CommentRepository(createRemoteDataSource(), AccountFactory.createRepository(), EagleDao.getInstance());
    }
}
