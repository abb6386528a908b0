/*
 * Reports a failed crop of a captured photo as an error on the camera picker's result subject. The
 * message is always the no_camera_tip string, whatever the throwable.
 */
package app.media.picker;

import android.app.Activity;

import com.torsalio.video.R;

import io.reactivex.functions.Consumer;

public class CameraErrorHandler implements Consumer<Throwable> {
    public final CameraResultListener resultListener;
    public final Activity activity;

    public CameraErrorHandler(CameraResultListener resultListener, Activity activity) {
        this.resultListener = resultListener;
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        CameraPicker.forwardError(resultListener.picker, activity.getString(R.string.no_camera_tip));
    }
}
