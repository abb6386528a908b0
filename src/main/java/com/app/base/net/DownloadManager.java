package com.app.base.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files over HTTP in the background. The listener is called on a background thread.
 */
public class DownloadManager {

    public interface DownloadListener {
        void onSuccess(File file);

        void onFailure();

        /**
         * Percent done, 0 to 100; reported only when the server gives the length.
         */
        void onProgress(int progress);
    }

    private static final DownloadManager INSTANCE = new DownloadManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads url to path. The data goes to a temporary file first and is renamed on success,
     * so path never holds a partial download.
     */
    public void downloadWithListener(String url, final String path, final DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure();
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                File target = new File(path);
                File temp = new File(path + ".tmp");
                try {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        listener.onFailure();
                        return;
                    }
                    long total = body.contentLength();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(temp);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    } finally {
                        out.close();
                    }
                    if (target.exists() && !target.delete() || !temp.renameTo(target)) {
                        temp.delete();
                        listener.onFailure();
                        return;
                    }
                    listener.onSuccess(target);
                } catch (IOException e) {
                    temp.delete();
                    listener.onFailure();
                } finally {
                    response.close();
                }
            }
        });
    }
}
