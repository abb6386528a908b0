/*
 * Maps the author video list stream of one AuthorVideosViewModel onto its ResultDetail states. A
 * successful response gives 1 with data and code, a refused one gives 2 with the code, and an
 * error gives 3 with the throwable's message. It writes with setValue, relying on the main-thread
 * observeOn set in loadVideos.
 */
package com.torsalio.video.app.author.video;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.velvirio.kernel.network.response.EvderenResponse;
import app.follow.author.model.ArticleListResponse;
import app.feed.callback.ResultDetail;

public class VideosSubscriber
        extends BaseAndroidViewModel.ScopedObserver<EvderenResponse<ArticleListResponse>> {
    public final AuthorVideosViewModel viewModel;

    public VideosSubscriber(AuthorVideosViewModel viewModelIn) {
        // The qualified super call ties this observer to the given view model instance, as the
        // base is an inner class of BaseAndroidViewModel.
        viewModelIn.super();
        this.viewModel = viewModelIn;
    }

    @Override
    public void onNext(EvderenResponse<ArticleListResponse> response) {
        if (response.isSuccessful()) {
            AuthorVideosViewModel.videosLiveDataOf(viewModel).setValue(
                    new ResultDetail(1, response.getData(),
                            response.getCode()));
        } else {
            AuthorVideosViewModel.videosLiveDataOf(viewModel)
                    .setValue(new ResultDetail(2, response.getCode()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs before state 3 is set.
        super.onError(e);
        // getMessage may be null, so state 3 can carry a null message.
        AuthorVideosViewModel.videosLiveDataOf(viewModel).setValue(
                new ResultDetail(3, e.getMessage()));
    }
}
