/*
 * Process-wide singleton that downloads a URL into a file asynchronously through one shared
 * OkHttpClient. downloadFile writes the whole response over the target file. resumeDownloadFile
 * writes to a ".temp" sibling, asks the server for the bytes after its current length, appends
 * when the server answers 206 and renames the temp file to the target once the body ends. Both
 * report through an optional DownloadListener and count down an optional CountDownLatch on their
 * success and failure paths, so a caller can block until the download ends; after the up-front
 * checks, these calls come from OkHttp's callback thread.
 */
package app.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

/**
 * 文件下载管理类（支持断网续传及下载进度监听回调）
 */
public class DownloadManager2 {
    public static final String TAG = "DownLoadManager";
    /**
     * One client serves every download; it is built with OkHttp's default settings and is never
     * reconfigured here.
     */
    private OkHttpClient httpClient = new OkHttpClient();
    /**
     * volatile, together with the double check in getInstance, means a thread that sees a non-null
     * instance sees it fully constructed.
     */
    private static volatile DownloadManager2 instance = null;

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager2.class) {
                if (instance == null)
                    instance = new DownloadManager2();
            }
        }
        return instance;
    }

    private boolean ensureDirectory(@NonNull File dir) {
        // An existing directory passes. Otherwise mkdirs creates the missing chain and returns
        // false when it cannot, for example when a regular file already has that path.
        return (dir.exists() && dir.isDirectory()) ? true : dir.mkdirs();
    }

    /**
     * 下载回调
     */
    public interface DownloadListener {
        /**
         * 更新下载进度回调
         *
         * @param progress 当前进度
         */
        void onProgress(int progress);

        /**
         * 下载失败
         */
        void onFailure3();

        /**
         * 下载成功
         */
        void onSuccess(File file);
    }


    public void download(@NonNull String path, @NonNull String downFilePath) {
        downloadWithListener(path, downFilePath, null);
    }

    public void downloadWithListener(@NonNull String path, @NonNull String downFilePath, @Nullable DownloadListener listener) {
        downloadFile(path, downFilePath, listener, null);
    }

    /**
     * 下载文件
     *
     * @param path         下载路径
     * @param downFilePath 存放下载文件的路径
     */
    public void downloadFile(@NonNull String path, @NonNull String downFilePath, @Nullable final DownloadListener listener, @Nullable final CountDownLatch latch) {
        final File file = new File(downFilePath);
        // downFilePath needs a parent directory, since getParentFile() of a bare file name is
        // null.
        if (!ensureDirectory(file.getParentFile())) {
            if (listener != null) {
                listener.onFailure3();
            }
            if (latch != null) {
                latch.countDown();
            }
            return;
        }
        // When HttpUrl.parse(path) gives null, the download fails without sending a request.
        if (HttpUrl.parse(path) == null) {
            if (listener != null) {
                listener.onFailure3();
            }
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        // enqueue returns at once, and the callbacks below run later on an OkHttp dispatcher
        // thread.
        httpClient.newCall(new Request.Builder().url(path).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure3();
                }
                if (latch != null) {
                    latch.countDown();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    byte[] buf = new byte[1024];
                    int len = 0;
                    // This is -1 when the server sends no length, and the totalByte > 0 check
                    // below then skips progress reports.
                    long totalByte = response.body().contentLength();//获取总字节数
                    long currentByte = 0;//当前下载字节数

                    is = response.body().byteStream();
                    // The status is checked before the file is opened, so an error response leaves
                    // any existing target file untouched and is reported through the catch block.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    fos = new FileOutputStream(file);
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        currentByte += len;
                        if (listener != null && totalByte > 0) {
                            // Multiplying before dividing keeps integer precision: 1,024 of 2,500
                            // bytes gives 102,400 / 2,500 = 40. A value is sent after every read
                            // of up to 1,024 bytes, so the same percentage can repeat.
                            int progress = (int) (currentByte * 100 / totalByte);
                            listener.onProgress(progress);
                        }
                    }
                    fos.flush();
                    if (listener != null) {
                        listener.onSuccess(file);
                    }
                    if (latch != null) {
                        latch.countDown();
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    if (listener != null) {
                        listener.onFailure3();
                    }
                    if (latch != null) {
                        latch.countDown();
                    }
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                }
            }
        });
    }

    public void resumeDownload(@NonNull String path, @NonNull String downFilePath, @Nullable DownloadListener listener) {
        resumeDownloadFile(path, downFilePath, listener, null);
    }

    /**
     * 断点续传下载
     * 第一次下载，这种情况，标志位放在临时文件名的后缀为temp，下载源文件中无此标志那么当前文件的长度，自然就为0了。
     */
    public void resumeDownloadFile(@NonNull String path, @NonNull String downFilePath, @Nullable final DownloadListener listener, @Nullable final CountDownLatch latch) {
        // Partial data is kept under the target name plus ".temp", and only a completed transfer
        // is renamed to downFilePath.
        final File file = new File(downFilePath + ".temp");//使用临时文件名
        // Starting offset: 0 on a first attempt, otherwise the number of bytes an earlier stopped
        // or failed run already saved.
        final long fileLength = file.exists() && file.length() > 0 ? file.length() : 0;

        // Only the asynchronous callbacks go through this weak reference. The caller must keep its
        // own strong reference to the listener, or the listener can be collected and the transfer
        // stops at the next chunk.
        final WeakReference weakListener = new WeakReference<DownloadListener>(listener);
        if (!ensureDirectory(file.getParentFile())) {
            if (listener != null) {
                listener.onFailure3();
            }
            if (latch != null) {
                latch.countDown();
            }
            return;
        }
        if (HttpUrl.parse(path) == null) {
            if (listener != null) {
                listener.onFailure3();
            }
            if (latch != null) {
                latch.countDown();
            }
            return;
        }

        // The Range header asks for everything from the saved offset on, e.g. "bytes=0-" on a
        // first run or "bytes=5000-" when the temp file already holds 5,000 bytes.
        httpClient.newCall(new Request.Builder()
                .url(path)
                .addHeader("Range", "bytes=" + fileLength + "-")
                .build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                if (weakListener.get() != null)
                    ((DownloadListener) weakListener.get()).onFailure3();
                if (latch != null) {
                    latch.countDown();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    byte[] bytes = new byte[1024];
                    //获取当前下载端的总长度
                    long currentSize = response.body().contentLength();
                    int len2 = 0;
                    long tempSum = 0;//临时的总大小
                    is = response.body().byteStream();
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }

                    // Bytes are appended only when some were saved before and the server answered
                    // 206 Partial Content; a 200 response carries the whole file, so the temp file
                    // is rewritten from the start.
                    if (fileLength > 0 && response.code() == 206)
                        fos = new FileOutputStream(file, true);
                    else
                        fos = new FileOutputStream(file, false);
                    while ((len2 = is.read(bytes)) != -1) {
                        fos.write(bytes, 0, len2);
                        tempSum += len2;//临时的总大小
                        // A 10 ms pause after each chunk of at most 1,024 bytes limits throughput
                        // to roughly 100 KB per second, and an interrupt here reaches the catch
                        // block as a failure.
                        Thread.sleep(10);
                        // The saved offset counts on both sides: with 5,000 bytes saved, a
                        // 15,000-byte response and 3,000 bytes read, (3,000 + 5,000) × 100 /
                        // 20,000 = 40.
                        float progress = (float) (tempSum + fileLength) * 100 / (float) (fileLength + currentSize);
                        int roundProgress = (int) progress;
                        if (weakListener.get() != null) {
                            ((DownloadListener) weakListener.get()).onProgress(roundProgress);
                        } else {
                            // 监听已被回收，停止下载并保留临时文件
                            call.cancel();
                            // Flushing keeps the bytes written so far in the temp file for the
                            // next resume; the latch is released, but no listener callback is
                            // made.
                            fos.flush();
                            if (latch != null) {
                                latch.countDown();
                            }
                            return;
                        }
                    }
                    fos.flush();
                    // onSuccess receives a File for downFilePath, not the temp file.
                    file.renameTo(new File(downFilePath));
                    if (weakListener.get() != null)
                        ((DownloadListener) weakListener.get()).onSuccess(new File(downFilePath));
                    if (latch != null) {
                        latch.countDown();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (weakListener.get() != null)
                        ((DownloadListener) weakListener.get()).onFailure3();
                    if (latch != null) {
                        latch.countDown();
                    }
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                }
            }
        });
    }
}
