/*
 * Launches the system camera to save a photo into a newly inserted MediaStore image entry and
 * exposes the outcome as an Observable of a file path. captureImage builds a fresh ReplaySubject
 * and hands a CameraResultListener to ActivityHandler. That listener chain later reaches the
 * private URI and subject through the static accessors and forward methods.
 */
package app.media.picker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.torsalio.video.R;

import app.activity.result.ActivityHandler;
import app.core.context.AppHolder;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CameraPicker extends ActivityHandler {
    private Uri imageUri;
    /**
     * Replaced on every captureImage call. While it is still null, before the first call,
     * notifyError and notifyResult do nothing.
     */
    private ReplaySubject<String> resultSubject;

    public static ReplaySubject getResultSubject(CameraPicker picker) {
        return picker.resultSubject;
    }

    public static void forwardError(CameraPicker picker, String message) {
        picker.notifyError(message);
    }

    public static void forwardResult(CameraPicker picker, String path) {
        picker.notifyResult(path);
    }

    public static Uri getImageUri(CameraPicker picker) {
        return picker.imageUri;
    }

    /**
     * Inserts a new external image row whose title is the current local time in yyyyMMdd HH:mm:ss
     * form, and returns its content URI. Returns null when the activity is no longer alive.
     */
    private Uri createImageUri(Activity activity) {
        if(!ValidationUtil.isActivityAlive(activity)) {
            return null;
        }
        ContentResolver contentResolver = activity.getContentResolver();
        final ContentValues cv = new ContentValues();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss", DeviceUtil.getLocale());
        cv.put(MediaStore.Images.Media.TITLE, sdf.format(new Date()));
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
    }

    /**
     * Notify the error to the result subject.
     * @param message Error message string.
     */
    private void notifyError(String message) {
        if (resultSubject != null) {
            resultSubject.onError(new Exception(message));
        }
    }

    /**
     * Notify the result to the result subject.
     * @param uri Result path.
     */
    private void notifyResult(String uri) {
        if (resultSubject != null) {
            resultSubject.onNext(uri);
        }
    }

    public Observable<String> captureImage(Activity activity, CompositeDisposable disposable, float ratioX,
            float ratioY, boolean shouldCrop) {
        // A ReplaySubject buffers events, so an error emitted before this method returns still
        // reaches a caller that subscribes afterwards.
        resultSubject = ReplaySubject.create();
        if(!ValidationUtil.isActivityAlive(activity)) {
            notifyError(activity.getString(R.string.no_camera_tip));
            return resultSubject;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            imageUri = createImageUri(activity);
        } catch (Exception e) {
            resultSubject.onError(new Exception("activity is not alive"));
            return resultSubject;
        }
        // With EXTRA_OUTPUT the camera app writes the photo to imageUri instead of returning it in
        // the result intent. That is why the result listener reads the URI back from this picker.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Checking for a handling app first turns a missing camera into an error event rather than
        // an activity start that cannot resolve.
        if (intent.resolveActivity(AppHolder.getAppContext().getPackageManager()) != null) {
            handleActivityStart(activity, intent, new CameraResultListener(this, disposable, ratioX, ratioY,
                    shouldCrop));
        } else {
            notifyError(activity.getString(R.string.no_camera_tip));
        }
        return resultSubject;
    }
}
