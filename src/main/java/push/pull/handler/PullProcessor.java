package push.pull.handler;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;

import push.pull.PullMessage;

/**
 * A processor for one type of pull messages. Params are extracted from the pull
 * messages here, and all business logic about showing a pull message is also put
 * in this interface.
 */
public interface PullProcessor {
    /**
     * Whether this message can be shown
     */
    boolean canShow(@NonNull PullMessage message);

    /**
     * Show the pull message.
     * @param context   context used to show the message
     * @param message   pull message to display
     */
    @WorkerThread
    void show(Context context, @NonNull PullMessage message);

    /**
     * Name of this processor.
     * @return  the name
     */
    String getProcessorName();

    /**
     * Track params that go into NewsExtra. Both implementations shown return null when the message
     * holds no NewsArticle.
     */
    JSONObject getParams(@NonNull PullMessage message);

    /**
     * BasePullProcessor hashes messageType and this title into the notification id. An empty title
     * makes it use a generated id instead.
     */
    String getTitle(@NonNull PullMessage message);
}
