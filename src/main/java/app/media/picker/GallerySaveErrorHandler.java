/*
 * Turns any failure while compressing the picked image into an error on the gallery picker's
 * result subject, with the no_gallery_tip string as the message.
 */
package app.media.picker;

import com.torsalio.video.R;

import io.reactivex.functions.Consumer;

public class GallerySaveErrorHandler implements Consumer<Throwable> {
    public final GallerySaveHandler saveHandler;

    public GallerySaveErrorHandler(GallerySaveHandler saveHandler) {
        this.saveHandler = saveHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        GalleryPicker.forwardError(saveHandler.resultListener.picker,
                saveHandler.activity.getString(R.string.no_gallery_tip));
    }
}
