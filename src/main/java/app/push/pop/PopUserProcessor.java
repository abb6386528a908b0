/*
 * Narrows the common pop-up to one user. A payload must first pass the banner-ratio check, then
 * its `uid` must equal the sid of the current account. `show` starts `PopUserActivity` with
 * notification type 8 and emits true without checking foreground or visibility.
 */
package app.push.pop;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.context.AppHolder;
import app.account.AccountFactory;
import app.pop.config.user.UserPopConfig;
import app.cache.ItemStateCache;

import com.torsalio.video.modules.pushnew.show.pop.user.PopUserActivity;

import com.alibaba.fastjson.JSON;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PopUserProcessor<T extends PopUserProcessor.PopUserItem> extends PopCommonProcessor<T> {

    public static final String userLogTag = "PU@PopUserProcessor";

    @Override
    public boolean isAllowed(@NonNull T payload) {
        // The common check runs first, so a payload it refuses is never parsed here.
        if (!super.isAllowed(payload)) {
            return false;
        }
        // The same data is parsed a second time, this time into `UserPopConfig` to read `uid`; it
        // is non-empty here because the parent check passed.
        UserPopConfig config = JSON.parseObject(payload.getData(), UserPopConfig.class);
        String currentUID = AccountFactory.createRepository().getSid();
        String targetUID = config.userId;
        // An empty or missing sid rejects the payload even if `uid` is also empty; otherwise the
        // two must match exactly.
        return !TextUtils.isEmpty(currentUID) && TextUtils.equals(currentUID, config.userId);
    }

    @NonNull
    @Override
    public Observable<Boolean> show(@NonNull T payload) {
        return Observable.just(payload)
                .map(new Function<T, Boolean>() {
                    @Override
                    public Boolean apply(T popCommonItem) throws Exception {
                        popCommonItem.isShowForeground();
                        boolean visible = ItemStateCache.isVisible;
                        // Opened from the application context with the same source extras as the
                        // common pop-up, but with type 8.
                        Intent intent = PopUserActivity.createIntent(AppHolder.getAppContext(), popCommonItem.getData());
                        intent.putExtra("source", "push_pop");
                        intent.putExtra("pageSource", "notification_pg");
                        intent.putExtra("routeSource", "J3");
                        intent.putExtra("clickNotification", true);
                        intent.putExtra("NotificationType", 8);
                        AppHolder.getAppContext().startActivity(intent);
                        return true;
                    }
                });
    }

    public interface PopUserItem extends PopCommonItem {}
}
