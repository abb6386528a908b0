/*
 * Converts an ad slot setting between its JSON form and the shared ad info model in both
 * directions, renaming position, slotId and imageSize to the model's field names.
 */
package app.model.news;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;
import com.velvirio.kernel.model.BaseADInfo;

/**
 * 广告配置的实体
 */
public class AdConfig implements BaseADInfo.AdInfoProvider {

    @JSONField(name = "position")
    public String position; // 广告位置

    @JSONField(name = "slotid")
    public String slotId; // Slot Id

    @JSONField(name = "imageSize")
    public String imageSize; // 图片尺寸

    public AdConfig() {
    }

    @NonNull
    @Override
    public BaseADInfo getAdInfo() {
        BaseADInfo info = new BaseADInfo();
        info.adPosition = position;
        info.slotid = slotId;
        info.adImageSize = imageSize;
        return info;
    }

    public AdConfig (BaseADInfo info) {
        // A null source leaves all three fields null instead of throwing.
        if (info == null) return;

        this.position = info.adPosition;
        this.slotId = info.slotid;
        this.imageSize = info.adImageSize;
    }
}
