/*
 * Reports a failed crop of a gallery image as an error on the gallery picker's result subject. The
 * message is always the no_gallery_tip string, whatever the throwable.
 */
package app.media.picker;

import android.app.Activity;

import com.torsalio.video.R;

import io.reactivex.functions.Consumer;

public class GalleryErrorHandler implements Consumer<Throwable> {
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
