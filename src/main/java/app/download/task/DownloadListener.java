package app.download.task;

/**
 * Callbacks for a DownloadTask's start, progress, per-URL save, result and cancellation.
 */
public interface DownloadListener {
    void onStart();
    void onProgress(long pos, long current, long total);
    void onUrlSaved(String videoId);
    void onComplete();
    void onError();
    void onCancel();
}
