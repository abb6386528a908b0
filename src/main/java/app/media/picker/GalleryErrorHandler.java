package app.media.picker;

import android.app.Activity;

import com.torsalio.video.R;

import g.b.x0.g_2;

/**
 * A crop failure is reported as the no-gallery message, and the throwable's details are not passed
 * on.
 */
public class GalleryErrorHandler implements g_2<Throwable> {
    public final GalleryResultListener resultListener;
    public final Activity activity;

    public GalleryErrorHandler(GalleryResultListener resultListener, Activity activity) {
        this.resultListener = resultListener;
        this.activity = activity;
    }
    @Override
    public void accept(Throwable throwable) throws Exception {
        GalleryPicker.forwardError(resultListener.picker, activity.getString(R.string.no_gallery_tip));
    }
}
