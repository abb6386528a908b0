/*
 * Initializes Stetho with its default settings for the given context, through one static call.
 */
package app.debug;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.stetho.Stetho;

public class StethoHelper {
    public static void init(@NonNull Context context) {
        Stetho.initializeWithDefaults(context);
    }
}
