/*
 * Base handler for pop-up notifications. A payload with module type 1 is accepted only when the
 * stored `ticket_pop_sync_type` preference is true, which is the default when it is absent. Every
 * other module type is accepted.
 */
package app.push.pop;

import androidx.annotation.NonNull;

import app.prefs.PrefsUtil;
import push.notify.handler.NotificationHandler;
import push.notify.model.NotificationModel;

public abstract class AbstractPopProcessor<T extends NotificationModel> implements NotificationHandler<T> {

    public static final String logTag = "PU@AbsNotificationPcr";

    @Override
    public boolean accepts(@NonNull T payload) {
        payload.getModuleType();
        //类型为 1 时，由本地配置决定是否处理
        if (payload.getModuleType() == 1) {
            PrefsUtil.getBoolean("eagle_SharedPreferences_file", "ticket_pop_sync_type", true);
            return PrefsUtil.getBoolean("eagle_SharedPreferences_file", "ticket_pop_sync_type", true);
        }
        return true;
    }
}
