/*
 * Builds a File for a named subdirectory of the app cache. It uses the external cache when
 * external storage is mounted or not removable and that directory exists, and the internal cache
 * otherwise.
 */
package app.util2;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

public class CacheDirs {
    public static File getDiskCacheDir(@NonNull Context context, @NonNull String uniqueName) {
        String cachePath = null;
        if (("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable())
                && context.getExternalCacheDir() != null) {
            try {
                cachePath = context.getExternalCacheDir().getAbsolutePath();
            } catch (Exception ignored) {
            }
        }

        if (cachePath == null) cachePath = context.getCacheDir().getAbsolutePath();

        // This only builds the File; the directory itself is not created here.
        return new File(cachePath, uniqueName);
    }
}
