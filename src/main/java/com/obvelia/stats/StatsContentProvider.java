/*
 * A content provider that serves no data. Its only work is to start a TrueTime clock sync against
 * the pool.ntp.org NTP pool when the provider is created. The sync is subscribed on RxJava's io
 * scheduler, so onCreate returns at once and the result arrives later on a background thread.
 * Every data method returns null or 0, so any query, insert, update or delete against this
 * provider gets nothing back and changes nothing.
 */
package com.obvelia.stats;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instacart.library.truetime.TrueTimeRx;

import io.reactivex.schedulers.Schedulers;

public class StatsContentProvider extends ContentProvider {

    public static final String TAG = "KernelContentProvider";

    @Override
    @SuppressLint("CheckResult") public boolean onCreate() {
        TrueTimeRx.build().initializeRx("pool.ntp.org")
            .subscribeOn(Schedulers.io())
            .subscribe((date) -> {
                String message = "TrueTime was initialized and we have a time: " + date;
            }, Throwable::printStackTrace);
        // Returning true reports that the provider loaded, whether or not the sync has finished or
        // will succeed.
        return true;
    }

    @Override
    @Nullable public Cursor query(@NonNull Uri uri, @Nullable
                                              String[] projection, @Nullable
                                              String selection,
                                          @Nullable
                                              String[] selectionArgs,
                                          @Nullable
                                              String sortOrder) {
        // There is no cursor, so callers always get null.
        return null;
    }

    @Override
    public int update(@NonNull Uri uri,
                      @Nullable
                          ContentValues values, @Nullable
                          String selection,
                      @Nullable
                          String[] selectionArgs) {
        // Zero rows are reported as updated.
        return 0;
    }

    @Override
    public int delete(@NonNull Uri uri,
                      @Nullable
                          String selection,
                      @Nullable
                          String[] selectionArgs) {
        return 0;
    }

    @Override
    @Nullable public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    @Nullable public Uri insert(@NonNull Uri uri,
                                @Nullable
                                    ContentValues values) {
        return null;
    }
}
