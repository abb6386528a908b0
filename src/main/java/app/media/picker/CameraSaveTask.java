/*
 * Resolves the image URI to a file path, compresses that file, and emits exactly one path before
 * completing.
 */
package app.media.picker;

import android.net.Uri;

import app.core.context.AppHolder;
import app.util2.ValidationUtil;
import app.util2.UriUtil;

import app.imagecompress.ImageCompressor;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

public class CameraSaveTask implements ObservableOnSubscribe<String> {
    public final CameraSaveHandler saveHandler;
    public final Uri uri;

    public CameraSaveTask(CameraSaveHandler saveHandler, Uri uri) {
        this.saveHandler = saveHandler;
        this.uri = uri;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        List<File> files = ImageCompressor.with(AppHolder.getAppContext())
                .load(UriUtil.getFilePath(saveHandler.activity, uri))
                .get();
        // When the compressor returns no files, this falls back to the uncompressed file's path.
        // Otherwise only the first file is used, so a list of two files yields the first one's
        // path.
        if(ValidationUtil.isCollectionNotEmpty(files)) {
            emitter.onNext(files.get(0).getPath());
        } else {
            emitter.onNext(UriUtil.getFilePath(saveHandler.activity, uri));
        }
        emitter.onComplete();
    }
}
