/*
 * Receives the author detail stream for one AuthorDetailViewModel and posts each outcome to its
 * detailLiveData through detailLiveDataOf. A successful response becomes
 * ResultFactory.successNullable. A refused one becomes state 3 carrying the response and its
 * message. A thrown error becomes an error result tagged with the network or the normal error
 * type.
 */
package com.torsalio.video.app.author;

import com.torsalio.video.base.support.BaseAndroidViewModel;
import com.velvirio.kernel.network.response.EvderenResponse;
import app.follow.author.model.AuthorInfo;
import app.api.result.EvderenResult;
import app.api.result.ResultFactory;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns the detail response into an EvderenResult on the view model's detailLiveData.
 */
public class DetailSubscriber extends BaseAndroidViewModel.ScopedObserver<EvderenResponse<AuthorInfo>> {
    public final AuthorDetailViewModel viewModel;

    public DetailSubscriber(AuthorDetailViewModel viewModelIn) {
        // The base ScopedObserver is an inner class of BaseAndroidViewModel, so the qualified
        // super call binds this observer to the given view model instance.
        viewModelIn.super();
        this.viewModel = viewModelIn;
    }

    @Override
    public void onNext(EvderenResponse<AuthorInfo> evderenResponse) {
        if (evderenResponse.isSuccessful()) {
            AuthorDetailViewModel.detailLiveDataOf(viewModel).postValue(
                    ResultFactory.successNullable(evderenResponse));
        } else {
            AuthorDetailViewModel.detailLiveDataOf(viewModel).postValue(
                    new EvderenResult(3, evderenResponse,
                            evderenResponse.getMessage()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs before the detail error is posted.
        super.onError(e);
        // Refused connections, timeouts and unknown hosts count as network errors; any other
        // throwable gets ERROR_NORMAL_TYPE.
        if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException) {
            AuthorDetailViewModel.detailLiveDataOf(viewModel).postValue(
                    ResultFactory.error(AuthorDetailViewModel.ERROR_NET_TYPE));
        } else {
            AuthorDetailViewModel.detailLiveDataOf(viewModel).postValue(
                    ResultFactory.error(AuthorDetailViewModel.ERROR_NORMAL_TYPE));
        }
    }
}
