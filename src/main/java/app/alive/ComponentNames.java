/*
 * Source-retained annotation type used only to hold component name strings and two name prefixes;
 * with SOURCE retention the annotation is dropped at compile time, while its constants stay usable
 * as compile-time values.
 */
package app.alive;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ComponentNames {

    String SYNC_SERVICE_NAME = "SyncService";
    String AUTHENTICATOR_SERVICE_NAME = "AuthenticatorService";
    String FIREBASE_MESSAGING_SERVICE_NAME = "FirebaseMessagingService";
    String FIREBASE_ALIVE_MESSAGE_NAME = "FirebaseAliveMessage";
    String FIREBASE_BREAKING_MESSAGE_NAME = "FirebaseBreakingMessage";
    String FIREBASE_USER_MSG_MESSAGE_NAME = "FirebaseUserMsgMessage";
    String ALIVE_WORKER_NAME = "AliveWorker";
    String INFO_CONTENT_PROVIDER_NAME = "InfoContentProvider";
    String INFO_SERVICE_NAME = "InfoService";
    String NEWSBAR_SERVICE_NAME = "NewsbarService";

    String ALIVE_RECEIVER_PREFIX = "AliveReceiver-";
    String GCM_RECEIVER_PREFIX = "GcmBroadcastReceiver-";

}
