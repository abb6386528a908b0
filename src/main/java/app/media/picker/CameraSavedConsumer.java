package app.media.picker;

import g.b.x0.g_2;

/**
 * Forwards the final file path to the picker, on the main scheduler.
 */
public class CameraSavedConsumer implements g_2<String> {
    public final CameraSaveHandler saveHandler;

    public CameraSavedConsumer(CameraSaveHandler saveHandler) {
        this.saveHandler = saveHandler;
    }

    @Override
    public void accept(String path) throws Exception {
        CameraPicker.forwardResult(saveHandler.resultListener.picker, path);
    }
}
