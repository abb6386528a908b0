/*
 * Holds one author's detail result and the progress of a follow request as LiveData, for the
 * author info given at construction. loadAuthorDetail posts ResultFactory.empty() and then
 * subscribes a DetailSubscriber to the repository's detail fetch. followAuthor sets state 0 and
 * subscribes a FollowSubscriber to the follow update, which runs on the io scheduler and is
 * observed on main. Both subscriber classes reach the private fields through the static ...Of
 * accessors. FollowSubscriber changes the same authorInfo object this model holds.
 */
package com.torsalio.video.app.author;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.torsalio.video.net.data.CommonParams;
import com.torsalio.video.net.helper.AppApiHelper;
import com.velvirio.kernel.model.BaseAuthorInfo;
import com.velvirio.kernel.network.response.EvderenResponse;
import app.follow.FollowInjection;
import app.follow.author.model.AuthorInfo;
import follow.repository2.FollowRepository;
import app.author.model.VideoItemType;
import app.core.context.AppHolder;
import app.api.result.EvderenResult;
import app.api.result.ResultFactory;
import app.rx.AppSchedulers;

public class AuthorDetailViewModel extends BaseAndroidViewModel {
    public static final String ERROR_NET_TYPE = "ERROR_NET";
    public static final String ERROR_NORMAL_TYPE = "ERROR_NORMAL";

    /**
     * Written with setValue, both here and in FollowSubscriber, which LiveData allows only on the
     * main thread, so followAuthor must be called there.
     */
    private MutableLiveData<VideoItemType> followLiveData = new MutableLiveData();

    /**
     * Written with postValue, here and in DetailSubscriber, so any thread may write it.
     */
    private MutableLiveData<EvderenResult<EvderenResponse<AuthorInfo>>> detailLiveData
            = new MutableLiveData();

    /**
     * May be null; followAuthor checks it. FollowSubscriber changes its isFollowed and
     * followNumber in place after a successful request.
     */
    private BaseAuthorInfo authorInfo;
    private FollowRepository authorRepository;

    public AuthorDetailViewModel(BaseAuthorInfo baseAuthorInfoIn) {
        super(AppHolder.getApplication());
        this.authorInfo = baseAuthorInfoIn;
        authorRepository = FollowInjection.provideFollowRepository();
    }

    /**
     * These return the raw MutableLiveData or author object so the subscriber classes in this
     * package can write to them.
     */
    public static MutableLiveData detailLiveDataOf(AuthorDetailViewModel viewModel) {
        return viewModel.detailLiveData;
    }

    public static BaseAuthorInfo authorInfoOf(AuthorDetailViewModel viewModel) {
        return viewModel.authorInfo;
    }

    public static MutableLiveData followLiveDataOf(AuthorDetailViewModel viewModel) {
        return viewModel.followLiveData;
    }

    public void followAuthor(int actionIn, CommonParams paramsIn) {
        // With no author or id, nothing is sent and followLiveData keeps its last value, so
        // observers get no state 0.
        if (authorInfo == null || TextUtils.isEmpty(authorInfo.authorId)) {
            return;
        }

        // 0: follow request started, 1: succeeded, 2: failed
        followLiveData.setValue(new VideoItemType(0));
        // actionIn goes both into the request and into FollowSubscriber, which reads 1 as follow
        // and any other value as unfollow.
        AppApiHelper.instance().updateFollow(authorInfo.authorId, actionIn, paramsIn)
                .subscribeOn(AppSchedulers.io()).observeOn(AppSchedulers.main())
                .subscribe(new FollowSubscriber(this, actionIn));
    }

    public MutableLiveData<EvderenResult<EvderenResponse<AuthorInfo>>> getDetailLiveData() {
        return detailLiveData;
    }

    public MutableLiveData<VideoItemType> getFollowLiveData() {
        return followLiveData;
    }

    public void loadAuthorDetail(String authorIdIn) {
        // Skips the fetch while the held result has state 1; a missing value or any other state
        // leads to a new request.
        if (detailLiveData.getValue() != null) {
            EvderenResult result = detailLiveData.getValue();
            if (result != null && result.state == 1) {
                return;
            }
        }
        // Both this and DetailSubscriber use postValue, which keeps only the latest pending value,
        // so observers see only the result if it is posted before this one is dispatched.
        detailLiveData.postValue(ResultFactory.empty());
        // No schedulers are set here, so the stream runs on whatever threads the repository chose;
        // DetailSubscriber's postValue works from any of them.
        authorRepository.fetchAuthorDetail(authorIdIn).subscribe(new DetailSubscriber(this));
    }
}
