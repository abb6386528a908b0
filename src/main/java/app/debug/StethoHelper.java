package app.debug;

import android.content.Context;

import c.b.j0;

import com.facebook.stetho.c_2;

public class StethoHelper {
    public static void init(@j0 Context context) {
        c_2.a(context);
    }
}
