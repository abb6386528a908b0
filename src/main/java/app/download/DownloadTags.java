/*
 * Holds a shared string tag constant; the private constructor blocks instantiation.
 */
package app.download;

public class DownloadTags {
    public static final String TAG_DOWNLOAD = "tag_download";
    private DownloadTags(){

    }
}
