/*
 * Handles code "1" messages in the small-image style, parsing the payload with fastjson into
 * SmImgNotifier's data type so the base flow can post it.
 */
package app.push.dispatch.handler;

import app.push.notify.SmImgNotifier;
import push.style.ActionBuilder;
import push.style.PushStyle;
import com.alibaba.fastjson.JSON;

public class SmallImageMessageHandler extends BaseMessageHandler {

    public SmallImageMessageHandler() {
        setConfig(PushStyle.SMALL_IMAGE);
    }

    @Override
    public ActionBuilder createData(String json) {
        return JSON.parseObject(json, SmImgNotifier.SmImgData.class);
    }
}
