/*
 * Holds the crop settings from pickImage. When the document picker returns, it picks one image
 * URI, records it on the picker, and sends it through ImageCropper to GallerySaveHandler or
 * GalleryErrorHandler.
 */
package app.media.picker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import app.imagepicker.ImageCropper;

import io.reactivex.disposables.CompositeDisposable;

public class GalleryResultListener implements app.activity.result.ActivityHandler.ResultCallback {
    public final GalleryPicker picker;
    public final CompositeDisposable disposable;
    public final float ratioX;
    public final float ratioY;
    public final boolean shouldCrop;

    public GalleryResultListener(GalleryPicker picker, CompositeDisposable disposable,
                                 float ratioX, float ratioY, boolean shouldCrop) {
        this.picker = picker;
        this.disposable = disposable;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        this.shouldCrop = shouldCrop;
    }

    @Override
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Multiple selections arrive as ClipData, while a single selection may come only
            // through getData, so getData is the fallback. With three images in the clip, only
            // item 0 is cropped.
            ClipData imageList = data.getClipData();
            Uri imageUri = null;
            if(imageList != null && imageList.getItemCount() > 0) {
                imageUri = imageList.getItemAt(0).getUri();
            } else {
                imageUri = data.getData();
            }
            // With no URI, nothing is emitted. Otherwise the subscription joins the caller's
            // CompositeDisposable, so disposing it cancels the crop.
            if (imageUri != null) {
                GalleryPicker.setSelectedUri(picker, imageUri);
                disposable.add(new ImageCropper().startCrop(activity, GalleryPicker.getSelectedUri(picker), ratioX, ratioY,
                        shouldCrop, false).subscribe(new GallerySaveHandler(this, activity),
                        new GalleryErrorHandler(this, activity)));
            }
        }
        return true;
    }
}
