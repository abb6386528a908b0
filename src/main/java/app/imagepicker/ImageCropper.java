/*
 * Launches the uCrop screen on a source image and returns the cropped file's URI, either as an
 * RxJava Observable (startCrop) or through a CropCallback (startCropWithCallback). Both paths
 * build a UCrop request that writes a PNG into the activity's cache directory. They then check
 * that some activity can handle the crop intent, start it through handleActivityStart, and
 * interpret the result in a ResultCallback. Only startCrop uses shared state, the resultSubject
 * field, which emitResult and emitError feed.
 */
package app.imagepicker;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import app.activity.result.ActivityHandler;
import app.core.context.AppHolder;
import app.util2.ValidationUtil;
import com.yalantis.ucrop.UCrop;
import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

import java.io.File;

public class ImageCropper extends ActivityHandler {

    private static final String TAG = "CropImage";
    /**
     * Every startCrop call creates this anew, and emitResult and emitError write to whichever
     * subject the latest call created. Because it is a ReplaySubject, an error emitted before
     * startCrop returns still reaches observers that subscribe afterwards.
     */
    private ReplaySubject<Uri> resultSubject;

    /**
     * The output name is the tag plus the current millisecond time, e.g. CropImage12345.png. An
     * aspect ratio is applied only when both x and y are non-zero, so x=0 leaves the ratio
     * unlocked.
     */
    private UCrop buildCrop(Activity activity, Uri uri, float x, float y, boolean freeStyleCrop, boolean showCropGrid) {
        String out = new StringBuilder()
                .append(TAG)
                .append(System.currentTimeMillis())
                .append(".png")
                .toString();

        UCrop cropImage = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), out)));

        if (x != 0 && y != 0) cropImage = cropImage.withAspectRatio(x, y);
        cropImage.withOptions(buildOptions(freeStyleCrop, showCropGrid));

        return cropImage;
    }

    /**
     * Same as buildCrop except the options come from buildOptionsWithExtras, so the caller also
     * decides the bottom controls and the circle mask.
     */
    private UCrop buildCropWithOptions(Activity activity, Uri uri, float x, float y, boolean freeStyleCrop, boolean showCropGrid, boolean hideBottomControls, boolean circleShape) {
        String out = new StringBuilder()
                .append(TAG)
                .append(System.currentTimeMillis())
                .append(".png")
                .toString();

        UCrop cropImage = UCrop.of(uri, Uri.fromFile(new File(activity.getCacheDir(), out)));

        if (x != 0 && y != 0) cropImage = cropImage.withAspectRatio(x, y);
        cropImage.withOptions(buildOptionsWithExtras(freeStyleCrop, showCropGrid, hideBottomControls, circleShape));

        return cropImage;
    }

    private UCrop.Options buildOptions(boolean freeStyleCrop, boolean showCropGrid) {
        UCrop.Options options = new UCrop.Options();

        // PNG matches the .png extension given to the output file.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        // This simple variant always hides the bottom controls bar.
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(freeStyleCrop);

        options.setShowCropGrid(showCropGrid);

        return options;
    }

    private UCrop.Options buildOptionsWithExtras(boolean freeStyleCrop, boolean showCropGrid, boolean hideBottomControls, boolean circleShape) {
        UCrop.Options options = new UCrop.Options();

        options.setCompressionFormat(Bitmap.CompressFormat.PNG);

        options.setHideBottomControls(hideBottomControls);
        options.setFreeStyleCropEnabled(freeStyleCrop);
        // A circle mask dims everything outside a circle and drops the rectangular frame; with
        // circleShape false the frame is shown instead.
        options.setCircleDimmedLayer(circleShape);

        options.setShowCropGrid(showCropGrid);
        options.setShowCropFrame(!circleShape);

        return options;
    }

    private void emitError() {
        if (resultSubject != null) {
            resultSubject.onError(new Exception());
        }
    }

    private void emitResult(Uri result) {
        if (resultSubject != null) {
            resultSubject.onNext(result);
        }
    }

    public Observable<Uri> startCrop(Activity activity, Uri uri, float x, float y,boolean freeStyleCrop, boolean showCropGrid) {
        resultSubject = ReplaySubject.create();

        // startCrop requires a locked ratio: if x or y is 0 it fails at once, so buildCrop always
        // applies withAspectRatio on this path.
        if (!ValidationUtil.isActivityAlive(activity)
                || (x == 0 || y == 0)) {
            emitError();
            return resultSubject;
        }

        UCrop crop = buildCrop(activity, uri, x, y, freeStyleCrop, showCropGrid);
        Intent intent = crop.getIntent(activity);

        // resolveActivity returns null when no installed activity matches the crop intent, and
        // that case is reported as an error instead of being launched.
        ComponentName cmp = intent.resolveActivity(AppHolder.getAppContext().getPackageManager());
        if (cmp != null) {
            handleActivityStart(activity, intent, new ResultCallback() {
                @Override
                public boolean handleActivityResult(Activity activity, int request, int result, Intent data) {

                    // Success needs RESULT_OK, non-null data and an output URI inside it; anything
                    // else, cancel included, becomes an error.
                    if (result == Activity.RESULT_OK && data != null) {
                        Uri resultUri = UCrop.getOutput(data);

                        if (resultUri != null) {
                            emitResult(resultUri);
                            return false;
                        }
                    }

                    emitError();
                    return false;
                }
            });
        } else {
            emitError();
        }

        return resultSubject;
    }

    public void startCropWithCallback(Activity activity, Uri uri, float x, float y, boolean freeStyleCrop, boolean showCropGrid, boolean hideBottomControls, boolean circleShape, CropCallback callback) {
        // Unlike startCrop, a dead activity or null callback returns without any callback, and an
        // aspect value of 0 is accepted and leaves the ratio unlocked.
        if (!ValidationUtil.isActivityAlive(activity)
                || callback == null) {
            return;
        }

        UCrop crop = buildCropWithOptions(activity, uri, x, y, freeStyleCrop, showCropGrid, hideBottomControls, circleShape);
        Intent intent = crop.getIntent(activity);

        ComponentName cmp = intent.resolveActivity(AppHolder.getAppContext().getPackageManager());
        if (cmp != null) {
            handleActivityStart(activity, intent, new ResultCallback() {
                @Override
                public boolean handleActivityResult(Activity activity, int request, int result, Intent data) {

                    // Result codes other than RESULT_OK and the error code fire neither callback.
                    if (result == Activity.RESULT_OK) {
                        callback.onSuccess(UCrop.getOutput(data));
                    } else if (result == 96) {
                        // the crop screen reported an error
                        callback.onFailure();
                    }

                    return false;
                }
            });
        } else {
            callback.onFailure();
        }
    }

    /**
     * onSuccess passes on whatever UCrop.getOutput returns, so receivers check for a null URI.
     */
    public interface CropCallback {
        void onSuccess(Uri uri);
        void onFailure();
    }
}
