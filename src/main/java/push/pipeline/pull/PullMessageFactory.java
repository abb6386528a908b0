/*
 * Decides which message types reach the single shared DefaultPullHandler; types 8 and 9, added
 * once in the static block, get it.
 */
package push.pipeline.pull;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import push.core.PushKeys;
import push.notify.model.NotificationMessage;
import push.pipeline.pull.impl.DefaultPullHandler;

import java.util.ArrayList;
import java.util.List;

public class PullMessageFactory {

  public static final String TAG = PushKeys.KEY_PREFIX + "PullMessageFactory";

  // Message types that are handled by the pull handler
  private static List<Integer> PULL_MESSAGE_TYPES = new ArrayList<>();

  static {
    PULL_MESSAGE_TYPES.add(MessageType.TYPE_EIGHT);
    PULL_MESSAGE_TYPES.add(MessageType.TYPE_NINE);
  }

  @NonNull
  private static final PullHandler<NotificationMessage> HANDLER =
      new DefaultPullHandler();


  @Nullable
  public static PullHandler<NotificationMessage> findHandler(int messageType) {
    // contains boxes messageType and compares with equals, so 9 returns HANDLER while 3 returns
    // null.
    return PULL_MESSAGE_TYPES.contains(messageType) ? HANDLER : null;
  }

}
