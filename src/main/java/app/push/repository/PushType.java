/*
 * Lists two push sources, FCM and PULL, with no extra data.
 */
package app.push.repository;

public enum PushType {
    FCM,
    PULL,
}
