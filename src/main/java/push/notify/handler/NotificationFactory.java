/*
 * Maps a notification kind, read from a message's style, to its handler: kind 6 gets a
 * PopCommonProcessor and kind 7 a PopUserProcessor. Both are created once and shared, and
 * getFactory returns null for other kinds.
 */
package push.notify.handler;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;

import push.core.PushKeys;
import app.push.pop.PopCommonProcessor;
import app.push.pop.PopUserProcessor;
import push.notify.model.NotificationMessage;

import java.util.HashMap;
import java.util.Map;

public class NotificationFactory {

  public static final String TAG = PushKeys.KEY_PREFIX + "NotificationFactory";

  /**
   * Integer keys in a HashMap would normally draw the SparseArray lint warning, which is
   * suppressed here.
   */
  @SuppressLint("UseSparseArrays")
  private static final Map<Integer, NotificationHandler<NotificationMessage>> FACTORIES = new HashMap<>();

  static {
    FACTORIES.put(NotificationType.KIND_SIX, new PopCommonProcessor<>());
    FACTORIES.put(NotificationType.KIND_SEVEN, new PopUserProcessor<>());
  }

  @Nullable
  public static NotificationHandler<NotificationMessage> getFactory(int kind) {
    return FACTORIES.get(kind);
  }
}
