/*
 * Looper-bound handler that turns an alive flag into works and starts them one per message.
 * MSG_ENQUEUE_EVENTS asks WorkFactoryImpl for works, queues those neither pending nor running, and
 * posts MSG_PROCESS_QUEUE. Each MSG_PROCESS_QUEUE pops one work, starts it and reposts itself
 * while the queue is non-empty. The queue and the list of running names are shared by both cases
 * and by the works' callbacks.
 */
package app.alive.work;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.obvelia.stats.BaseStatsManager;

import app.stats.event.StatsManager;
import app.util2.ValidationUtil;
import app.work.base.Work;
import app.work.factory.impl.WorkFactoryImpl;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.PriorityBlockingQueue;

public class EventWorkHandler extends Handler {

    public static final String WORK_TAG = "PU@EventHandler";
    public static final int MSG_ENQUEUE_EVENTS = 1;
    public static final int MSG_PROCESS_QUEUE = 2;

    /**
     * No comparator is given, so works are ordered by their natural ordering and must be
     * Comparable; contains relies on Work.equals.
     */
    private final PriorityBlockingQueue<Work> pendingEvents = new PriorityBlockingQueue<Work>();
    /**
     * Names of works that have been subscribed but have not yet completed or failed; a
     * copy-on-write list, since those callbacks run on whatever thread the work signals on.
     */
    private final List<String> activeEventIds = new CopyOnWriteArrayList<String>();

    public EventWorkHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(@NonNull Message msg) {
        if (msg == null) {
            return;
        }
        switch (msg.what) {
            case MSG_ENQUEUE_EVENTS:
                // msg.obj must hold an Integer; the cast unboxes it, so a null obj throws.
                final int aliveFlag = (int) msg.obj;
                List<Work> works = new WorkFactoryImpl().createWorks(aliveFlag);
                if (ValidationUtil.isCollectionNotEmpty(works)) {
                    for (final Work work : works) {
                        // Skips a work whose name is still running or that equals one already
                        // queued, so repeating a flag does not schedule the same work twice.
                        if (activeEventIds.contains(work.getName()) || pendingEvents.contains(work)) {
                            continue;
                        }
                        pendingEvents.put(work);
                    }
                }
                if (pendingEvents.size() > 0) {
                    sendEmptyMessage(MSG_PROCESS_QUEUE);
                }
                // Logged for every enqueue message, even when no work was added.
                StatsManager.getInstance().onEvent(new BaseStatsManager.EventBean.Builder()
                        .setEvent("main_work_service_new_work")
                        .addParams("alive_flag", aliveFlag)
                        .build());
                break;
            case MSG_PROCESS_QUEUE:
                Work work = pendingEvents.poll();
                if (work != null) {
                    // subscribe returns without waiting, so the next work may start before this
                    // one ends; only the enqueue check keeps works with the same name from
                    // overlapping.
                    work.execute()

                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(Disposable disposable) throws Exception {
                                    // The name is marked active on subscription and removed when
                                    // the work completes or fails.
                                    activeEventIds.add(work.getName());
                                }
                            })
                            .doOnComplete(new Action() {
                                @Override
                                public void run() throws Exception {
                                    activeEventIds.remove(work.getName());
                                }
                            })
                            .doOnError(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    activeEventIds.remove(work.getName());
                                }
                            })
                            .subscribe();
                }
                // Reposting rather than looping lets other messages on this looper run between
                // works.
                if (pendingEvents.size() > 0) {
                    sendEmptyMessage(MSG_PROCESS_QUEUE);
                }
                break;
            default:
                break;
        }
    }
}
