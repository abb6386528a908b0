/*
 * Finishes a follow or unfollow request started by AuthorDetailViewModel.followAuthor. On a
 * successful response it updates the view model's author info in place, sets follow state 1 and
 * posts a FollowStatusChangeEvent on the default EventBus. A refused response or an error sets
 * state 2 and leaves the author info unchanged. It writes with setValue, so it relies on the
 * main-thread observeOn set in followAuthor.
 */
package com.torsalio.video.app.author;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.velvirio.kernel.network.response.EvderenResponse;
import io.reactivex.annotations.NonNull;
import org.greenrobot.eventbus.EventBus;
import video.event.FollowStatusChangeEvent;
import app.author.model.VideoItemType;

public class FollowSubscriber extends BaseAndroidViewModel.ScopedObserver<EvderenResponse<Object>> {
    public final AuthorDetailViewModel viewModel;
    /**
     * The action value that was sent with the request, kept so the matching local change can be
     * applied on success.
     */
    public final int followStatus;

    public FollowSubscriber(AuthorDetailViewModel viewModelIn, int followStatusIn) {
        viewModelIn.super();
        this.viewModel = viewModelIn;
        this.followStatus = followStatusIn;
    }

    @Override
    public void onNext(@NonNull EvderenResponse<Object> objectEvderenResponse) {
        // A refused follow changes nothing and ends as state 2, as an error does.
        if (!objectEvderenResponse.isSuccessful()) {
            AuthorDetailViewModel.followLiveDataOf(viewModel).setValue(new VideoItemType(2));
            return;
        }
        // Only 1 counts as follow; any other value, not just 0, takes the unfollow branch and
        // lowers followNumber by one.
        if (followStatus == 1) {
            AuthorDetailViewModel.authorInfoOf(viewModel).isFollowed = 1;
            AuthorDetailViewModel.authorInfoOf(viewModel).followNumber++;
        } else {
            AuthorDetailViewModel.authorInfoOf(viewModel).isFollowed = 0;
            AuthorDetailViewModel.authorInfoOf(viewModel).followNumber--;
        }

        // setValue delivers to active observers at once, so this screen sees state 1 before the
        // event is posted.
        AuthorDetailViewModel.followLiveDataOf(viewModel).setValue(new VideoItemType(1));
        // Receivers get the author id together with the author info object just updated above.
        EventBus.getDefault().post(new FollowStatusChangeEvent(
                AuthorDetailViewModel.authorInfoOf(viewModel).authorId,
                AuthorDetailViewModel.authorInfoOf(viewModel)));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        super.onError(e);
        AuthorDetailViewModel.followLiveDataOf(viewModel)
                .setValue(new VideoItemType(2));
    }
}
