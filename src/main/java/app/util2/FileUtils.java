package app.util2;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * The lower-case hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String getFileMd5(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * A cache file name for url: the hex MD5 of its text, so the same url always gives the same
     * name.
     */
    public static String toFileName(String url) {
        return hashKey(url);
    }

    /**
     * The lower-case hex MD5 of key, usable as a disk-cache key; null gives "".
     */
    public static String hashKey(String key) {
        if (key == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return toHex(digest.digest(key.getBytes(Charset.forName("UTF-8"))));
        } catch (Exception e) {
            return String.valueOf(key.hashCode());
        }
    }

    /**
     * True for anything that is not an http(s) URL: a file path, or a file:// or asset:/// URI.
     */
    public static boolean isLocalFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String lower = url.toLowerCase();
        return !lower.startsWith("http://") && !lower.startsWith("https://");
    }

    private static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
