/*
 * Checks the keep-alive scheduling and the work selection behind it. One test feeds the Firebase
 * messaging service a message of type "0" and polls WorkManager until the unique work ALIVE_WORKER
 * exists and is unfinished; the other two check how WorkFactoryImpl maps flag values to works and
 * how a PriorityBlockingQueue orders and compares them.
 */
package app.alive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;
import com.torsalio.video.modules.push.firebase.EvderenFirebaseMessagingService;
import com.torsalio.video.modules.push.pull.AliveWorker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;

import app.work.base.Work;
import app.work.factory.impl.WorkFactoryImpl;
import app.work.tasks.CheckAliveWork;
import app.work.tasks.PushBreakingWork;
import app.work.tasks.PushWork;
import backend.BackendServer;

/** B5: the keep-alive periodic work, and the flag rules that pick the works. */
@RunWith(RobolectricTestRunner.class)
public class AliveWorkTest {

  @Before
  public void setUp() {
    BackendServer.start();
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "push-test-device");
  }

  /**
   * The first WorkInfo under the unique name, or null when none is known.
   */
  private static WorkInfo aliveWork() throws Exception {
    List<WorkInfo> infos = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork("ALIVE_WORKER").get();
    return infos.isEmpty() ? null : infos.get(0);
  }

  @Test
  public void aliveMessageEnqueuesTheAliveWorkerAsUniquePeriodicWork() throws Exception {
    // Cancels any earlier ALIVE_WORKER and waits for that, so the loop below can only pass on work
    // that this message enqueues.
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelUniqueWork("ALIVE_WORKER").getResult().get();

    Robolectric.setupService(EvderenFirebaseMessagingService.class)
        .onMessageReceived(new RemoteMessage.Builder("meow@fcm.example").addData("type", "0").build());
    WorkInfo info = null;
    // Polls up to 600 times at 50 ms, about 30 seconds, idling the main looper each round; it
    // stops once the work exists and is not finished.
    for (int i = 0; i < 600 && (info == null || info.getState().isFinished()); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
      info = aliveWork();
    }
    assertTrue("ALIVE_WORKER is not scheduled", info != null && !info.getState().isFinished());
    // The work carries both the worker class name and the unique name as tags.
    assertTrue(info.getTags().contains(AliveWorker.class.getName()));
    assertTrue(info.getTags().contains("ALIVE_WORKER"));
  }

  @Test
  public void flagsPickTheirWorks() {
    WorkFactoryImpl factory = new WorkFactoryImpl();
    // Each flag value yields its own work; 256 yields two works and 2048 yields none.
    assertEquals("[CheckAliveWork]", names(factory.createWorks(16)));
    assertEquals("[PushWork]", names(factory.createWorks(32)));
    assertEquals("[PushBreakingWork]", names(factory.createWorks(64)));
    assertEquals("[UserMsgWork]", names(factory.createWorks(128)));
    assertEquals("[PushWork, UserMsgWork]", names(factory.createWorks(256)));
    assertEquals("[]", names(factory.createWorks(2048)));
  }

  @Test
  public void queuedWorksRunByPriorityAndEqualNamesCountOnce() {
    PriorityBlockingQueue<Work> queue = new PriorityBlockingQueue<>();
    // The two works for flag 256, plus one CheckAliveWork and one PushBreakingWork.
    queue.addAll(new WorkFactoryImpl().createWorks(256));
    queue.add(new CheckAliveWork());
    queue.add(new PushBreakingWork());
    List<Work> order = new ArrayList<>();
    while (!queue.isEmpty()) {
      order.add(queue.poll());
    }
    // Polling follows the works' own ordering, not the order they were added.
    assertEquals("[PushBreakingWork, PushWork, UserMsgWork, CheckAliveWork]", names(order));
    // A separately made PushWork equals the queued one, while different work types never compare
    // equal.
    assertTrue(order.contains(new PushWork()));
    assertTrue(!new PushWork().equals(new PushBreakingWork()));
  }

  /**
   * Joins the works' names into a list string, such as "[PushWork, UserMsgWork]", for direct
   * comparison.
   */
  private static String names(List<Work> works) {
    List<String> names = new ArrayList<>();
    for (Work work : works) {
      names.add(work.getName());
    }
    return names.toString();
  }
}
