/*
 * Maps video URLs and file names to files in the app's external Movies directory. Those paths are
 * used to check for downloads, look up files and delete them. Files are matched by the last
 * segment of the URL.
 */
package app.util;

import android.os.Environment;
import android.text.TextUtils;

import app.core.context.AppHolder;

import java.io.File;

public class VideoFileUtils {
    private VideoFileUtils() {
    }

    /**
     * True when any file name in the Movies directory is a suffix of the URL. For example,
     * ".../v/clip.mp4" matches a file named "clip.mp4".
     */
    public static boolean isDownloaded(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        File moviesDir = AppHolder.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (moviesDir.isFile()) {
            return false;
        }
        String[] fileNames = moviesDir.list();
        for (String fileName : fileNames) {
            if (url.endsWith(fileName)) {
                return true;
            }
        }
        return false;//就是没有下载
    }

    /**
     * An empty name counts as already deleted and returns true. Otherwise the result is
     * File.delete's result.
     */
    public static boolean deleteMovieFile(String name) {
        File movieFile = getMovieFile(name);
        if (movieFile == null) {
            return true;
        }
        return movieFile.delete();
    }

    /**
     * Uses the text after the last '/'. With no slash, lastIndexOf gives -1, so the whole URL
     * becomes the file name. The file is not checked for existence.
     */
    public static File getMovieFileByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int lastSlash = url.lastIndexOf('/');
        String fileName = url.substring(lastSlash + 1);
        File moviesDir = AppHolder.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(moviesDir, fileName);
    }

    /**
     * Only builds the path; the file may not exist.
     */
    public static File getMovieFile(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        File moviesDir = AppHolder.getAppContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return new File(moviesDir, fileName);
    }
}
