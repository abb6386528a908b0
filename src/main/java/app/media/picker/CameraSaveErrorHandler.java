/*
 * Turns any failure while compressing the captured photo into an error on the picker's result
 * subject, with the no_camera_tip string as the message.
 */
package app.media.picker;

import com.torsalio.video.R;

import io.reactivex.functions.Consumer;

public class CameraSaveErrorHandler implements Consumer<Throwable> {
    public final CameraSaveHandler saveHandler;

    public CameraSaveErrorHandler(CameraSaveHandler saveHandler){
        this.saveHandler = saveHandler;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        CameraPicker.forwardError(saveHandler.resultListener.picker,
                saveHandler.activity.getString(R.string.no_camera_tip));
    }
}
