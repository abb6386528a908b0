/*
 * Downloads an image over HTTP into a folder named after the app on external storage, then
 * registers the saved file with the system gallery. A lazily created singleton holds one OkHttp
 * client. download builds the folder path and file name, enqueues the request, and streams the
 * body to disk while reporting percentages. On completion it calls saveToGallery before notifying
 * the optional listener. Folder, url and transfer failures all end in listener.onFailure.
 */
package app.meow.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsalio.video.R;

import app.support.text.util.StringBuilderHelper;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

/**
 * 图片下载框架
 */
public class ImageDownloader {

    public static final String TAG = "ImageDownloadManager";

    private static ImageDownloader instance;

    private OkHttpClient httpClient;

    private ImageDownloader() {
        httpClient = new OkHttpClient();
    }

    /**
     * Creates the instance on the first call, checking again under the class lock.
     */
    public static ImageDownloader getInstance() {
        if (instance == null) {
            synchronized (ImageDownloader.class) {
                if (instance == null) {
                    instance = new ImageDownloader();
                }
            }
        }

        return instance;
    }

    // 将图片保存到系统图库
    public void saveToGallery(@NonNull Context context, @NonNull File file) {
        String absolutePath = file.getAbsolutePath();
        Bitmap bmp = BitmapFactory.decodeFile(absolutePath);
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bmp,
                absolutePath, null);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + absolutePath)));
    }

    public void download(@NonNull final Context context, @NonNull String url, final @Nullable DownloadListener listener) {
        // The MIME type is guessed from the url's name alone, so a url without a recognised suffix
        // yields a file with no extension.
        String mimeType = URLConnection.guessContentTypeFromName(url);
        final String desDir = Environment.getExternalStorageDirectory()
                + File.separator + context.getResources().getString(R.string.app_name);
        // The file name is the current time in milliseconds followed by the extension, such as the
        // millis plus ".png".
        final String name = System.currentTimeMillis() + extensionOf(mimeType);
        File dir = new File(desDir);
        // Proceeds if the folder already exists or can be created; otherwise it reports failure
        // without sending a request.
        if (dir.exists() && dir.isDirectory() || dir.mkdirs()) {
            HttpUrl urlJ = HttpUrl.parse(url);
            // A null from HttpUrl.parse(url) skips the request and reports onFailure.
            if (urlJ != null) {
                // enqueue runs the request asynchronously, so both callbacks below, and every
                // listener call, run on OkHttp's worker thread rather than the caller's.
                httpClient.newCall(new Request.Builder().url(url).build())
                        .enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onFailure();
                                }
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                    // A non-2xx status becomes an IOException so it shares the
                                    // catch path that reports onFailure.
                                    if (!response.isSuccessful()) {
                                        throw new IOException("HTTP " + response.code());
                                    }
                                    byte[] bytes = new byte[1024];
                                    long total = response.body().contentLength();
                                    long sum = 0;
                                    File des = new File(desDir, name);
                                    InputStream ins = response.body().byteStream();
                                    FileOutputStream fos = new FileOutputStream(des);
                                    int len;
                                    while ((len = ins.read(bytes)) != -1) {
                                        fos.write(bytes, 0, len);
                                        sum += len;
                                        if (listener != null) {
                                            // The percentage is bytes so far over the declared
                                            // length, so 512 of 2048 bytes reports 25.
                                            listener.onProgress((int) (sum * 100 / total));
                                        }
                                    }
                                    fos.flush();
                                    fos.close();
                                    ins.close();
                                    // The gallery insert runs before onSuccess, so the listener is
                                    // told only after the file is registered.
                                    saveToGallery(context, des);
                                    if (listener != null) {
                                        listener.onSuccess(des);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    if (listener != null) {
                                        listener.onFailure();
                                    }
                                }
                            }
                        });
            } else {
                if (listener != null) {
                    listener.onFailure();
                }
            }
        } else {
            if (listener != null) {
                listener.onFailure();
            }
        }
    }

    /**
     * Takes the part after the slash as the extension: "image/png" gives ".png", while null or
     * slash-less input gives an empty string.
     */
    public String extensionOf(String mimeType) {
        if (mimeType != null && mimeType.contains("/")) {
            String[] strs = mimeType.split("/");
            return StringBuilderHelper.builderOf(".").append(strs[1]).toString();
        }
        return "";
    }

    public interface DownloadListener {
        void onFailure();
        void onSuccess(File des);
        void onProgress(int progress);
    }
}
