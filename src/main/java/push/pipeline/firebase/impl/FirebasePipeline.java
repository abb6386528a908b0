/*
 * Converts a flat string map from a push message into a PullMessage, folding the "data_" entries
 * into a UserPopConfig serialized as JSON. It routes the message by messageType to a pull handler,
 * which picks a notification handler by style. The returned Observable emits the handler's
 * Booleans, or a single false when no pull handler matches. Any exception thrown in any step also
 * becomes false, which then completes the stream instead of signalling an error.
 */
package push.pipeline.firebase.impl;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import push.core.PushKeys;
import push.notify.model.NotificationMessage;
import app.pop.config.user.UserPopConfig;
import push.pipeline.firebase.Pipeline;
import push.pipeline.pull.PullHandler;
import push.pipeline.pull.PullMessage;
import push.pipeline.pull.PullMessageFactory;

import java.util.Map;

public class FirebasePipeline implements Pipeline {

  public static final String TAG = PushKeys.KEY_PREFIX + "FirebaseNotificationPcr";
  @Override
  public Observable<Boolean> process(@NonNull Map<String, String> data) {
    return Observable.just(data)
        .map(new Function<Map<String, String>, PullMessage>() {
          @Override
          public PullMessage apply(Map<String, String> dataMap) throws Exception {
            PullMessage message = new PullMessage();
            message.job = dataMap.get(PushKeys.KEY_JOB);
            // Integer.valueOf throws NumberFormatException on a missing (null) or non-numeric
            // value, so messageType, style, moduleType and data_location must be present; such a
            // failure reaches onErrorReturn and yields false.
            message.messageType = Integer.valueOf(dataMap.get(PushKeys.KEY_MESSAGE_TYPE));
            message.style = Integer.valueOf(dataMap.get(PushKeys.KEY_STYLE));
            // Boolean.valueOf is true only for "true", ignoring case; a missing key or any other
            // text gives false instead of failing.
            message.showForeground = Boolean.valueOf(dataMap.get(PushKeys.KEY_SHOW_FOREGROUND));
            message.moduleType = Integer.valueOf(dataMap.get(PushKeys.KEY_MODULE_TYPE));
            message.track = dataMap.get(PushKeys.KEY_TRACK);
            // The "data_"-prefixed entries are serialized into the message's data
            UserPopConfig userConfig = new UserPopConfig();
            userConfig.job = message.job;
            userConfig.title = dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_TITLE);
            userConfig.showSetting = Boolean.valueOf(dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_SETTING));
            userConfig.location =
                Integer.valueOf(dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_LOCATION));
            userConfig.bannerDimensionRatio =
                dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_BANNER_DIMENSION_RATIO);
            userConfig.bannerUrl = dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_BANNER_URL);
            userConfig.userId = dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_UID);
            userConfig.deeplink = dataMap.get(PushKeys.KEY_DATA_PREFIX + PushKeys.KEY_DEEPLINK);
            // No map key is read for channelEnabled; it is always false here.
            userConfig.channelEnabled = false;
            userConfig.track = dataMap.get(PushKeys.KEY_TRACK);
            // fastjson serializes the config into one JSON string, e.g.
            // {"data_title":"Hi","data_location":"2"} gives a config with title "Hi" and location
            // 2, stored in message.data.
            message.data = JSON.toJSONString(userConfig);

            return message;
          }
        })
        .doOnNext(new Consumer<PullMessage>() {
          @Override
          public void accept(PullMessage message) throws Exception {
          }
        })
        .concatMap(new Function<PullMessage, ObservableSource<Boolean>>() {
          @Override
          public ObservableSource<Boolean> apply(PullMessage message) throws Exception {
            // findHandler returns a handler only for messageType 8 or 9. Any other type, e.g. 3,
            // falls to just(false). With one upstream item, concatMap simply forwards that
            // handler's Observable.
            PullHandler<NotificationMessage> handler =
                PullMessageFactory.findHandler(message.messageType);
            if (handler != null) {
              return handler.handle(message);
            } else {
              return Observable.just(false);
            }
          }
        })
        .doOnError(new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) throws Exception {
          }
        })
        .onErrorReturn(new Function<Throwable, Boolean>() {
          @Override
          public Boolean apply(Throwable throwable) throws Exception {
            // Replacing the error with false means callers never see a parsing or handling
            // exception, only an unshown result.
            return false;
          }
        })
        ;
  }
}
