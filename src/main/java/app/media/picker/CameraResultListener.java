/*
 * Carries the crop settings from captureImage and, once the camera returns, sends the captured
 * image through ImageCropper. A success goes to CameraSaveHandler for compression, a failure to
 * CameraErrorHandler.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;

import app.activity.result.ActivityHandler;
import app.imagepicker.ImageCropper;

import io.reactivex.disposables.CompositeDisposable;

public class CameraResultListener implements ActivityHandler.ResultCallback {
    public final CameraPicker picker;
    public final CompositeDisposable disposable;
    public final float ratioX;
    public final float ratioY;
    public final boolean shouldCrop;

    public CameraResultListener(CameraPicker picker, CompositeDisposable disposable, float ratioX, float ratioY,
            boolean shouldCrop) {
        this.picker = picker;
        this.disposable = disposable;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.shouldCrop = shouldCrop;
    }

    @Override
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, or a picker without a subject, emits nothing to the
        // subject.
        if (resultCode == Activity.RESULT_OK && CameraPicker.getResultSubject(picker) != null) {
            // The subscription joins the caller's CompositeDisposable, so disposing it cancels an
            // unfinished crop.
            disposable.add(new ImageCropper().startCrop(activity, CameraPicker.getImageUri(picker), ratioX, ratioY,
                    shouldCrop, false).subscribe(new CameraSaveHandler(this, activity),
                    new CameraErrorHandler(this, activity)));
        }
        return false;
    }
}
