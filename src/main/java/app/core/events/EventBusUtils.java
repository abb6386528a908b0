/*
 * Wraps the default EventBus singleton for posting, registering and unregistering; each method
 * ignores null and catches any Exception the bus throws, printing its stack trace instead of
 * propagating it.
 */
package app.core.events;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件的发送、注册与反注册
 */
public class EventBusUtils {
    /**
     * 发送事件
     */
    public static <T extends BusEvent> void postEvent(final T event) {
        if (event == null) {
            return;
        }
        try {
            // Only subscribers already registered on the default bus receive the event, so
            // register must come first.
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     */
    public static void register(final Object subscriber) {
        if (subscriber == null) {
            return;
        }
        try {
            EventBus.getDefault().register(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 反注册
     */
    public static void unregister(final Object subscriber) {
        if (subscriber == null) {
            return;
        }
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
