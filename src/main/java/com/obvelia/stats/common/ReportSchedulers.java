/*
 * Holds one static fixed pool of min(cores, 2) threads, for example 2 on an 8-core device and 1 on
 * a single-core one. Each reportThread call wraps that same executor in a new Scheduler, so all
 * work scheduled this way shares those threads.
 */
package com.obvelia.stats.common;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportSchedulers {

    private static final ExecutorService mExecutorService = Executors.newFixedThreadPool(
        Math.min(Runtime.getRuntime().availableProcessors(), 2),
        new RxThreadFactory("ReportSchedulers", 1));

    public static Scheduler reportThread() {
        return Schedulers.from(mExecutorService);
    }
}
