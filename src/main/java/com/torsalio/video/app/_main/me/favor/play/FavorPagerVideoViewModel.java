/*
 * Pairs a pager video view model with a FavorVideosViewModel built on the pager's inherited
 * listState, so reload results fetched by the inner model are published straight into the state
 * this pager exposes.
 */
package com.torsalio.video.app._main.me.favor.play;

import com.torsalio.video.app._main.me.favor.FavorVideosViewModel;
import com.torsalio.video.app.video.PagerVideoViewModel;
import com.torsalio.video.entities.video.VideoNewsEntity;
import com.torsalio.video.net.data.VideoLastListRequestParams;

import app.trace.source.SourceBean;

import java.util.List;

public class FavorPagerVideoViewModel extends PagerVideoViewModel<List<VideoNewsEntity>> {
    private final FavorVideosViewModel favorVideosModel;

    public FavorPagerVideoViewModel(SourceBean sourceBean) {
        super(sourceBean);

        favorVideosModel = new FavorVideosViewModel(listState);
    }

    public void reload(VideoLastListRequestParams params) {
        favorVideosModel.reload(params);
    }
}
