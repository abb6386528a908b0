/*
 * Receives Firebase Cloud Messaging callbacks for data messages and token refreshes. A data
 * message with a non-empty "type" goes first to a Pipeline from PipelineFactory. Only when no
 * pipeline matches is its arrival reported with a trace of message id, type and push_id; the raw
 * extra and the parsed track are then handed to the MessageHandler registered for that type. Each
 * Rx subscription started here is held in one CompositeDisposable, which onDestroy clears.
 */
package com.torsalio.video.modules.push.firebase;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.torsalio.video.modules.alive.work.core.DispatchFlagWorker;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.RemoteMessage;
import push.pipeline.firebase.Pipeline;
import push.pipeline.firebase.PipelineFactory;
import app.news.params.NewsExtra;
import app.push.dispatch.MessageDispatcher;
import app.push.dispatch.MessageHandler;
import app.push.notice.PushRepositoryProvider;
import app.push.register.PushRegister;
import push.event.PushEvent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Map;

public class EvderenFirebaseMessagingService extends FirebaseMessagingService {
  private static final String TAG = "PU@FbMsgSer";

  @NonNull
  private CompositeDisposable disposables = new CompositeDisposable();

  @Override
  public void onDestroy() {
    // Clearing disposes any work still running when the service goes away, such as a pipeline or a
    // token registration.
    disposables.clear();
    super.onDestroy();
  }

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    remoteMessage.getFrom();
    // Check if message contains a data payload.
    if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
      Map<String, String> map = remoteMessage.getData();
      String push_type = map.get("type");
      // Returning here, like the pipeline branch below, skips the DispatchFlagWorker enqueue at
      // the end. A message whose data map is empty still reaches that enqueue.
      if (TextUtils.isEmpty(push_type)) {
        return;
      }
      Pipeline pipeline = PipelineFactory.findPipeline(push_type);
      if (pipeline != null) {
        disposables.add(pipeline.process(map).subscribe());
        return;
      }

      String push_id = map.get("push_id");
      String extra = map.get("extra");
      String track = map.get("track");

      JSONObject trackParams = null;
      if (!TextUtils.isEmpty(track)) {
        // track is optional; when it is absent, trackParams stays null and is passed on as null to
        // NewsExtra and the handler. A malformed track string makes fastjson throw here, so
        // neither the arrival report nor the handler runs.
        trackParams = JSON.parseObject(track);
      }

      NewsExtra newsExtra = NewsExtra.create(trackParams, 1, null, 1, 0);

      JSONObject trace = new JSONObject();
      trace.put("message_id", remoteMessage.getMessageId());
      trace.put("type", push_type);//消息类型
      trace.put("push_id", push_id);
      // The arrival is reported before the handler lookup, so it is recorded even for a type that
      // has no registered MessageHandler.
      PushRepositoryProvider.getPushRepository().reportMessageWithParams(PushEvent.FCM_ARRIVE, newsExtra, trace);

      MessageHandler handler = MessageDispatcher.get(push_type);
      if (handler != null) {
        handler.handle(getApplicationContext(), extra, trackParams, trace);
      }
    }

    DispatchFlagWorker.enqueue(this, 16);

  }

  @Override
  public void onNewToken(@NonNull String token) {
    // Each token refresh re-registers through PushRegister, and the subscription is kept so that
    // onDestroy can dispose it.
    disposables.add(PushRegister.register(token, PushEvent.ON_NEW_TOKEN).subscribe());
  }

}
