/*
 * Static helpers that read a whole InputStream into a byte array or a UTF-8 string, and that
 * create a missing file or directory. Both readers copy in BUFFER_SIZE chunks and close the
 * caller's stream in a finally block, whether or not reading worked. They report failure by
 * printing the stack trace and returning null, so callers must check for null.
 */
package app.common.io;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class IoUtils {
    /**
     * Chunk length for both readers. A read may fill less than this, so only len bytes or chars of
     * each chunk are copied.
     */
    public static final int BUFFER_SIZE = 4 * 1024;
    private final static String TAG = "ZIO";

    /**
     * BE CAREFUL WITH LARGE OBJECTS
     */
    public static byte[] readBytes(InputStream inputStream) {
        // Reads the whole stream into memory. The stream is always closed; after an
        // IOException null is returned.
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int len;
        try {
            while ((len = inputStream.read(buffer, 0, BUFFER_SIZE)) != -1) {
                byteBuffer.write(buffer, 0, len);
            }
            byte[] ret = byteBuffer.toByteArray();
            byteBuffer.close();
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns true if the file already exists or if createNewFile returns without an IOException.
     * A missing parent directory makes createNewFile throw, which gives false.
     */
    public static boolean ensureFileExists(File file) {
        if (file.exists()) {
            return true;
        }
        try {
            file.createNewFile();
            return true;
        } catch (IOException e) {
            e.getMessage();
            return false;
        }
    }

    /**
     * mkdirs also creates missing parents. Its result is not checked, so a failure to create the
     * directory passes silently.
     */
    public static void ensureDirExists(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

    }

    public static String readString(final InputStream inputStream) {
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            char[] buffer = new char[BUFFER_SIZE];
            int len;
            // Reads raw characters so line breaks are kept as they are.
            while ((len = reader.read(buffer, 0, BUFFER_SIZE)) != -1) {
                sb.append(buffer, 0, len);
            }
        } catch (final Exception e) {
            // On failure null is returned.
            e.printStackTrace();
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }
}
