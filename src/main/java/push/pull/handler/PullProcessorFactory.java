/*
 * Maps the integer message type of a pull message to its processor: 0 to NewsPullProcessor and 1
 * to PopNewsPullProcessor, both registered once in the static initializer. getProcessor returns
 * null for any other type, so callers must check the result.
 */
package push.pull.handler;

import android.util.SparseArray;

import push.pull.handler.impl.NewsPullProcessor;
import push.pull.handler.impl.PopNewsPullProcessor;

public class PullProcessorFactory {
    public static final String LOG_TAG = "PU@PullMsgFac";
    private static SparseArray<PullProcessor> processors = new SparseArray<>();

    static {
        register(0, new NewsPullProcessor());
        register(1, new PopNewsPullProcessor());
    }

    private static void register(int messageType, PullProcessor processor) {
        processors.put(messageType, processor);
    }

    public static PullProcessor getProcessor(int messageType) {
        return processors.get(messageType);
    }
}
