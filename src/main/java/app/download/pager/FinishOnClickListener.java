/*
 * Finishes the given DownloadVideoDecorationActivity when the view it is set on is clicked, so a
 * view can close its host screen.
 */
package app.download.pager;

import android.view.View;

import com.torsalio.video.app.download.pager.DownloadVideoDecorationActivity;

public final class FinishOnClickListener implements View.OnClickListener{
    public final DownloadVideoDecorationActivity activity;

    public FinishOnClickListener(DownloadVideoDecorationActivity downloadVideoDecorationActivity){
        this.activity = downloadVideoDecorationActivity;
    }

    @Override
    public final void onClick(View view){
        activity.finish();
    }
}
