/*
 * Maps a trigger event to the pages whose request config lists it, reading the request config map
 * from AdConfigManager; AdManager.preloadByType walks the result.
 */
package app.ad;

import app.ad.type.EventType;
import app.ad.type.PageType;
import ad.manager.AdConfigManager;
import app.config.request.AdReqConfig;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdSceneUtil {
    /**
     * 根据触发事件返回场景列表
     */
    public static List<PageType> getScenesForType(@NonNull EventType eventType) {
        List<PageType> scenes = new ArrayList<>();
        HashMap<PageType, AdReqConfig> reqMap = AdConfigManager.getInstance().getReqConfigMap();
        // Pages with a null config or a null scene list are skipped. The result order follows
        // HashMap iteration, so it is unspecified, and the list is empty when nothing matches.
        for (PageType pageType : reqMap.keySet()) {
            AdReqConfig config = reqMap.get(pageType);
            if (config != null) {
                List<EventType> list = config.getSceneList();
                if (list != null) {
                    if (list.contains(eventType)) {
                        scenes.add(pageType);
                    }
                }
            }
        }
        return scenes;
    }
}
