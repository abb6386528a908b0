/*
 * Passes the final image path from the save step into the camera picker's result subject as its
 * next value.
 */
package app.media.picker;

import io.reactivex.functions.Consumer;

public class CameraSavedConsumer implements Consumer<String> {
    public final CameraSaveHandler saveHandler;

    public CameraSavedConsumer(CameraSaveHandler saveHandler) {
        this.saveHandler = saveHandler;
    }

    @Override
    public void accept(String path) throws Exception {
        CameraPicker.forwardResult(saveHandler.resultListener.picker, path);
    }
}
