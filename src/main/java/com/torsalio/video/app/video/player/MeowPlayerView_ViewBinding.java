/*
 * Looks up by id, in a source view, the ten views MeowPlayerView uses and stores them in its
 * public fields; unbind sets them all back to null. ButterKnife.bind in MeowPlayerView's
 * constructor creates this binding with the view as both target and source.
 */
package com.torsalio.video.app.video.player;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.torsalio.video.R;
import com.velvirio.player.VelvirioPlayerView;
import com.xw.repo.BubbleSeekBar;

public class MeowPlayerView_ViewBinding implements Unbinder{
    /**
     * Cleared by unbind, which uses it to detect a repeated call.
     */
    private MeowPlayerView target;
    
    @UiThread
    public MeowPlayerView_ViewBinding(MeowPlayerView target){
        // The target view is searched for its own children.
        this(target, target);
    }
    
    @UiThread
    public MeowPlayerView_ViewBinding(MeowPlayerView target, View source){
        this.target = target;
        
        // Each lookup throws if the id is missing from the layout or the found view has another
        // type, and the error message names the quoted field.
        target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'mPlayerView'", VelvirioPlayerView.class);
        target.iv_to_play = Utils.findRequiredViewAsType(source, R.id.iv_to_play, "field 'iv_to_play'", ImageView.class);
        target.pb_video_progress = Utils.findRequiredViewAsType(source, R.id.pb_video_progress, "field 'pb_video_progress'", BubbleSeekBar.class);
        target.lav_video_load = Utils.findRequiredViewAsType(source, R.id.lav_video_load, "field 'lav_video_load'", LottieAnimationView.class);
        target.mImagePreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'mImagePreview'", ImageView.class);
        target.rl_mask = Utils.findRequiredViewAsType(source, R.id.rl_mask, "field 'rl_mask'", RelativeLayout.class);
        target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
        target.ll_seek_time = Utils.findRequiredViewAsType(source, R.id.ll_seek_time, "field 'll_seek_time'", LinearLayout.class);
        target.tv_seek_time = Utils.findRequiredViewAsType(source, R.id.tv_seek_time, "field 'tv_seek_time'", TextView.class);
        target.tv_total_time = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tv_total_time'", TextView.class);
    }
    
    @Override
    @CallSuper
    public void unbind(){
        // A second unbind throws because the first one cleared target. After unbinding, every
        // bound field is null, so the view must not be used.
        MeowPlayerView target = this.target;
        MeowPlayerView view = target;
        if(view == null){
            throw new IllegalStateException("Bindings already cleared.");
        }else{
            this.target = null;
            view.mPlayerView = null;
            view.iv_to_play = null;
            view.pb_video_progress = null;
            view.lav_video_load = null;
            view.mImagePreview = null;
            view.rl_mask = null;
            view.iv_loading = null;
            view.ll_seek_time = null;
            view.tv_seek_time = null;
            view.tv_total_time = null;
        }
    }
}
