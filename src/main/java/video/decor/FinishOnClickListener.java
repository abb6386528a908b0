/*
 * Click listener that calls finish() on the VideoDecorationActivity it was built with, whatever
 * view was clicked.
 */
package video.decor;

import android.view.View;

import com.torsalio.video.app.video.decor.VideoDecorationActivity;

public final class FinishOnClickListener implements View.OnClickListener {
    public final VideoDecorationActivity activity;

    public FinishOnClickListener(VideoDecorationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
