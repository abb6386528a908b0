package app.download.task;

/**
 * Holds one URL to download and a cached flag; DownloadTask skips fetching cached requests and
 * reports unknown-size progress for them.
 */
public class DownloadRequest {
    private String url;
    private boolean cached;
    public DownloadRequest(String url, boolean cached) {
        this.url = url;
        this.cached = cached;
    }
    public String getUrl() {
        return url;
    }
    public boolean isCached() {
        return cached;
    }
    public void setCached(boolean cached) {
        this.cached = cached;
    }
    public void setUrl(String url) {
        this.url = url;
    }

}
