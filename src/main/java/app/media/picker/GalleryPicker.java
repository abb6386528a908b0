/*
 * Opens the system document picker for images and exposes the chosen image, after cropping and
 * compression, as an Observable of a file path. pickImage creates a new ReplaySubject and
 * registers a GalleryResultListener. That listener records the selected URI and emits into the
 * subject through the static accessors and forward methods. Each call replaces the subject, so
 * later events go to the newest one.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torsalio.video.R;

import app.activity.result.ActivityHandler;
import app.core.context.AppHolder;
import app.util2.ValidationUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;
import io.reactivex.disposables.CompositeDisposable;

public class GalleryPicker extends ActivityHandler {
    private static final String imageMimeType = "image/*";
    private ReplaySubject<String> resultSubject;
    private Uri selectedUri;

    public static Uri getSelectedUri(GalleryPicker picker) {
        return picker.selectedUri;
    }

    public static Uri setSelectedUri(GalleryPicker picker, Uri uri) {
        picker.selectedUri = uri;
        return uri;
    }

    public static void forwardError(GalleryPicker picker, String message) {
        picker.notifyError(message);
    }

    public static void forwardResult(GalleryPicker picker, String path) {
        picker.notifyResult(path);
    }

    private void notifyError(String message) {
        if (resultSubject != null) {
            resultSubject.onError(new Exception(message));
        }
    }

    private void notifyResult(String path) {
        if (resultSubject != null) {
            resultSubject.onNext(path);
        }
    }

    public Observable<String> pickImage(Activity activity, CompositeDisposable disposable, float ratioX,
                              float ratioY, boolean shouldCrop) {
        // ReplaySubject keeps an early error, so a caller that subscribes after this method
        // returns still receives it.
        resultSubject = ReplaySubject.create();
        if(!ValidationUtil.isActivityAlive(activity)) {
            notifyError(activity.getString(R.string.no_gallery_tip));
            return resultSubject;
        }
        // Cleared so that a URI from an earlier pick is not read before the new result arrives.
        selectedUri = null;
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Several images may be selected, but the result listener uses only the first one.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        intent.setType(imageMimeType);
        // Without a matching app, the call reports an error instead of starting an activity that
        // cannot resolve.
        if (intent.resolveActivity(AppHolder.getAppContext().getPackageManager()) != null) {
            this.handleActivityStart(activity, intent, new GalleryResultListener(this, disposable, ratioX, ratioY,
                    shouldCrop));
        } else {
            notifyError(activity.getString(R.string.no_gallery_tip));
        }
        return resultSubject;
    }
}
