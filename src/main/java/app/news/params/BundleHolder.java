/*
 * Base class with a Room-ignored extras Bundle, an int flag and abstract getBundle.
 */
package app.news.params;

import android.os.Bundle;

import androidx.room.Ignore;

public abstract class BundleHolder {

    @Ignore
    public Bundle extras = new Bundle();

    public int flag = 0;

    public abstract Bundle getBundle();
}
