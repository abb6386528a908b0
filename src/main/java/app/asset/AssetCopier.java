/*
 * Copies a tree of bundled assets into the app's internal files directory on a background thread
 * and reports the outcome on the main thread; it also decodes single asset bitmaps and deletes
 * file trees. copyAssetsAsync resets the shared success and errorMessage fields, walks the assets
 * through copyAssetsRecursive, then sends a success or error Message to the main-looper handler,
 * which forwards it to the Listener. The listener is read only when that message is handled, and
 * getInstance keeps one instance per process.
 */
package app.asset;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.support.text.util.StringBuilderHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {

    /**
     * Used for the AssetManager in every recursive step; it is the context passed to the first
     * getInstance call.
     */
    private Context context;
    private static AssetCopier INSTANCE;
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_ERROR = 0;
    private volatile boolean success;
    private String errorMessage;
    private Listener listener;
    /**
     * Runs Listener callbacks on the main thread; with no listener set the message is dropped, and
     * a null error message reaches onError as the string "null".
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                if (msg.what == MSG_SUCCESS) {
                    listener.onSuccess();
                }
                if (msg.what == MSG_ERROR) {
                    listener.onError(String.valueOf(msg.obj));
                }
            }
        }
    };

    private AssetCopier(Context context) {
        this.context = context;
    }

    /**
     * An asset path that lists no children is treated as a file and streamed to targetDir under
     * filesDir; otherwise the directory is created and each child recurses with its name appended
     * to both paths, e.g. "headImage" with child "a.png" becomes filesDir/headImage/a.png. Each
     * call catches its own exceptions, so one failed file doesn't stop its siblings and the last
     * error message recorded wins.
     */
    private void copyAssetsRecursive(Context context, String path, String targetDir) {
        try {
            final String[] names = this.context.getAssets().list(path);
            if (names.length > 0) {
                File target = new File(context.getFilesDir(), targetDir);
                if (!target.exists()) {
                    target.mkdirs();
                }
                for (final String name : names) {
                    if (!path.equals("")) {
                        copyAssetsRecursive(this.context, path + File.separator + name, targetDir + File.separator + name);
                    } else {
                        copyAssetsRecursive(this.context, name, targetDir + File.separator + name);
                    }
                }
            } else {
                File mFile = new File(context.getFilesDir(), targetDir);
                InputStream mInputStream = this.context.getAssets().open(path);
                FileOutputStream mFileOutputStream = null;
                try {
                    mFileOutputStream = new FileOutputStream(mFile);
                    byte[] mByte = new byte[1024];
                    int len;
                    while ((len = mInputStream.read(mByte)) != -1) {
                        mFileOutputStream.write(mByte, 0, len);
                    }
                    mFileOutputStream.flush();
                } finally {
                    try {
                        mInputStream.close();
                    } finally {
                        if (mFileOutputStream != null) {
                            mFileOutputStream.close();
                        }
                    }
                }
            }
            // success and errorMessage are read on the worker thread after the recursion returns.
            // success is set before the recursion starts; any failing nested call clears it.
        } catch (Exception e) {
            e.printStackTrace();
            errorMessage = e.getMessage();
            success = false;
        }
    }

    /**
     * Returns null when the asset can't be opened or BitmapFactory can't decode it.
     */
    public static Bitmap decodeAssetBitmap(Context mContext, String fileName) {
        AssetManager mAssetManager = mContext.getResources().getAssets();
        InputStream mInputStream = null;
        Bitmap mBitmap = null;
        try {
            mInputStream = mAssetManager.open(fileName);
            mBitmap = BitmapFactory.decodeStream(mInputStream);
            mInputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    /**
     * Lazily creates the single instance; later calls ignore their context argument and return the
     * instance built with the first one.
     */
    public static AssetCopier getInstance(Context context) {
        if (INSTANCE == null) {
            INSTANCE = new AssetCopier(context);
        }
        return INSTANCE;
    }

    /**
     * Each call starts a new thread and returns the shared instance; success starts true and any
     * failing step clears it, which picks the message sent.
     */
    public AssetCopier copyAssetsAsync(final String assetsPath, final String targetPath) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                success = true;
                errorMessage = null;
                copyAssetsRecursive(context, assetsPath, targetPath);
                if (success) {
                    handler.obtainMessage(MSG_SUCCESS).sendToTarget();
                } else {
                    handler.obtainMessage(MSG_ERROR, errorMessage).sendToTarget();
                }
            }
        });
        mThread.start();
        return getInstance(context);
    }

    /**
     * Deletes every file under directory and recurses into subdirectories, leaving the directories
     * themselves in place; a missing path or a plain file returns without doing anything.
     */
    public void deleteRecursively(String directory) {
        File dir = new File(directory);
        if (!dir.exists()) {
            return;
        }
        if (!dir.isDirectory()) {
            return;
        }
        String[] tempList = dir.list();
        File temp;
        for (int i = 0; i < tempList.length; i++) {
            // A separator is added only when directory doesn't already end with one, so "/a/" and
            // "/a" both give "/a/child".
            if (directory.endsWith(File.separator)) {
                temp = new File(StringBuilderHelper.builderOf(directory).append(tempList[i]).toString());
            } else {
                temp = new File(StringBuilderHelper.builderOf(directory, File.separator).append(tempList[i]).toString());
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                deleteRecursively(StringBuilderHelper.builderOf(directory, "/").append(tempList[i]).toString());
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        public void onSuccess();

        public void onError(String errorMsg);
    }

}
