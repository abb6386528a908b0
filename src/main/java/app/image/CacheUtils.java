/*
 * Measures, formats and clears the disk cache that Glide keeps in the "image_manager_disk_cache"
 * folder under the app cache directory. directorySize walks a file tree recursively and totalSize
 * adds it up over several roots. The two public getters report that sum either as raw bytes or as
 * text from formatSize. Clearing runs Glide's disk-cache wipe off the main thread. The public
 * methods other than formatSize catch and print their exceptions instead of throwing.
 */
package app.image;

import android.content.Context;

import app.util2.AppUtil;

import com.bumptech.glide.Glide;

import java.io.File;

public class CacheUtils {
    /**
     * A plain file counts its length and a directory adds up each child recursively. A null file
     * counts as 0, and so does a directory whose listFiles returns null.
     */
    private static long directorySize(final File file) {
        if (file == null) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long result = 0;
        final File[] children = file.listFiles();
        if (children != null) {
            for (final File child : children) {
                result += CacheUtils.directorySize(child);
            }
        }
        return result;
    }

    public static void clearDiskCache(final Context context) {
        try {
            // Glide's clearDiskCache must not run on the main thread. On the main thread the call
            // goes to a new background thread; on any other thread it runs in place and blocks the
            // caller.
            if (AppUtil.isMainThread()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(context.getApplicationContext()).clearDiskCache();
                    }
                }).start();
            } else {
                Glide.get(context.getApplicationContext()).clearDiskCache();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static String getCacheSizeText(Context context) {
        try {
            // The summed size is formatted as it is. Example: 20480 bytes is shown as "20KB". On an
            // exception the result is an empty string.
            long size = CacheUtils.totalSize(new File(context.getCacheDir(), "image_manager_disk_cache"));
            return formatSize(size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Reads the same folder as getCacheSizeText but returns the raw byte count, or 0 on an
     * exception.
     */
    public static long getCacheSize(Context context) {
        try {
            return CacheUtils.totalSize(new File(context.getCacheDir(), "image_manager_disk_cache"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * A runtime exception inside the loop is caught here, so the sum gathered up to that point is
     * returned instead.
     */
    private static long totalSize(final File... files) throws Exception {
        long result = 0;
        try {
            for (File file : files) {
                result += CacheUtils.directorySize(file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Truncates, never rounds. GB is the largest unit. Example: 1572864 bytes gives 1536 KB, then
     * 150, shown as "1.50MB". The fraction is zero-padded, so 104 is shown as "1.04MB".
     * Negative input falls into the bytes branch.
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return String.valueOf(bytes) + "B";
        }
        long kb = bytes / 1024;
        if (kb < 1024) {
            return String.valueOf(kb) + "KB";
        }
        long mbs = kb / 1024;
        // This branch computes its hundredths from kb rather than mbs, so the two decimals keep
        // kilobyte precision.
        if (mbs < 1024) {
            long mb = kb * 100 / 1024;
            return String.valueOf(mb / 100) + "." + (mb % 100 < 10 ? "0" : "") + String.valueOf(mb % 100) +
                    "MB";
        }
        // The GB figure starts from whole megabytes, so any fraction of a MB is dropped first.
        // Example: 2097152 KB gives 2048 MB, then 200, shown as "2.00GB".
        long gb = mbs * 100 / 1024;
        return String.valueOf(gb / 100) + "." + (gb % 100 < 10 ? "0" : "") + String.valueOf(gb % 100) + "GB";
    }


}
