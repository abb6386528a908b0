/*
 * Passes the final image path from the save step into the gallery picker's result subject as its
 * next value.
 */
package app.media.picker;

import io.reactivex.functions.Consumer;

public class GallerySavedConsumer implements Consumer<String> {
    public final GallerySaveHandler saveHandler;

    public GallerySavedConsumer(GallerySaveHandler saveHandler){
        this.saveHandler = saveHandler;
    }

    @Override
    public void accept(String path) throws Exception {
        GalleryPicker.forwardResult(saveHandler.resultListener.picker, path);
    }
}
