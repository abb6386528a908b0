/*
 * Downloads each request's URL in turn with OkHttp into the file VideoFileUtils.getMovieFileByUrl
 * gives for that URL. Every chunk read publishes the request index, the bytes so far and the
 * content length, and onProgressUpdate forwards these to the listener on the main thread. After
 * each URL is saved, a message to a main-looper handler triggers onUrlSaved. The first failure
 * deletes the partial file and ends the loop with STATUS_FAILURE. onPostExecute turns the status
 * into onComplete or onError, while cancellation leads to onCancel instead.
 */
package app.download.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import app.util.VideoFileUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadTask extends AsyncTask<DownloadRequest, Long, Integer> {
    /**
     * Sent as both current and total for cached requests; OkHttp's contentLength also returns -1
     * when the length is unknown.
     */
    public static final long UNKNOWN_SIZE = -1;
    public static final int MSG_URL_READY = 100;
    private OkHttpClient httpClient;
    private DownloadListener listener;
    /**
     * Bound to the main looper so onUrlSaved runs on the UI thread while the loop continues in the
     * background.
     */
    private Handler handler;

    public DownloadTask(@NonNull OkHttpClient client, DownloadListener listener) {
        this.httpClient = client;
        this.listener = listener;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_URL_READY) {
                    if (DownloadTask.this.listener != null) {
                        String url = (String) msg.obj;
                        DownloadTask.this.listener.onUrlSaved(url);
                    }
                }
            }
        };
    }

    @Override
    public Integer doInBackground(DownloadRequest... requests) {
        // Stays success unless a fetch fails, so an empty array or requests that are all skipped
        // give STATUS_SUCCESS.
        int status = DownloadResult.STATUS_SUCCESS;
        for (int i = 0; i < requests.length; i++) {
            DownloadRequest request = requests[i];
            String url = request.getUrl();
            if (url == null) {
                continue;
            }
            if (request.isCached()) {
                publishProgress((long)i, UNKNOWN_SIZE, UNKNOWN_SIZE);
                continue;
            }

            Request requestObj = new Request.Builder().url(url).build();

            Call call = httpClient.newCall(requestObj);
            // try-with-resources closes the response on both success and exception.
            try (Response response = call.execute()) {
                // An error status carries an error body, not the video, so it fails like an IOException.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                // 2KB
                byte[] buffer = new byte[2 * 1024];
                // Passed on as the total; when it is -1 the dialog shows 0% and keeps its size
                // text.
                long contentLength = response.body().contentLength();
                InputStream input = response.body().byteStream();
                // FileOutputStream truncates any existing file for this URL before writing.
                try (FileOutputStream output = new FileOutputStream(VideoFileUtils.getMovieFileByUrl(url))) {
                    long total = 0;
                    int len = 0;
                    while ((len = input.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                        total += len;
                        // One update per 2 KB chunk at most: a 2048000-byte file gives at least
                        // 1000 progress publishes.
                        publishProgress((long)i, total, contentLength);
                    }
                    output.flush();
                }
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
                if (!call.isCanceled()) {
                    // Cancelling the call releases its connection after a read or status failure.
                    call.cancel();
                }
                status = DownloadResult.STATUS_FAILURE;
                File movieFile = VideoFileUtils.getMovieFileByUrl(url);
                if (movieFile != null && movieFile.exists()) {
                    movieFile.delete();
                }
                // Stops at the first failure, so later requests are never fetched and onUrlSaved
                // is not sent for this URL.
                break;
            }
            // Reached only when the file was written without an exception.
            if (handler != null) {
                // Notify on the main thread that this URL finished downloading
                Message message = new Message();
                message.what = MSG_URL_READY;
                message.obj = url;
                handler.sendMessage(message);
            }
        }

        return status;
    }

    @Override
    public void onCancelled(Integer integer) {
        super.onCancelled(integer);
    }

    @Override
    public void onPostExecute(Integer result) {
        result.toString();
        // Only the two DownloadResult codes are handled; the listener gets no callback for any
        // other value.
        switch (result) {
            case DownloadResult.STATUS_SUCCESS: {
                listener.onComplete();
                break;
            }
            case DownloadResult.STATUS_FAILURE: {
                listener.onError();
                break;
            }
        }
    }

    @Override
    public void onProgressUpdate(Long... values) {
        if (listener != null){
            long position = values[0];
            long current = values[1];
            long total = values[2];
            listener.onProgress(position, current, total);
        }
    }
    /**
     * The handler reads this field when its message is delivered, so a replacement also receives
     * pending onUrlSaved calls.
     */
    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * AsyncTask's default onCancelled(Integer) calls this method, and on cancellation
     * onPostExecute is skipped.
     */
    @Override
    public void onCancelled() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    /**
     * Status codes that doInBackground returns and onPostExecute maps to listener calls.
     */
    public @interface DownloadResult {
        int STATUS_SUCCESS = 0;
        int STATUS_FAILURE = 1;
    }
}
