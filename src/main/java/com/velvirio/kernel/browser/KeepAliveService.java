/*
 * A service whose onBind returns one static Binder, the same object for every client and every
 * instance.
 */
package com.velvirio.kernel.browser;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public class KeepAliveService extends Service {
    private static final Binder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

}
