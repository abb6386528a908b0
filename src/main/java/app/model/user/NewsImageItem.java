/*
 * Image entry for news display, parsed from JSON or copied from the shared model's image type. It
 * carries a label for GIF and long images and a display size fitted to the screen. fromNewsImages
 * converts whole lists. measureSize must run before displayWidth and displayHeight are read,
 * because they start at 0 and nothing else sets them.
 */
package app.model.user;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.torsalio.video.R;
import com.velvirio.kernel.model.BaseNewsInfo;

import app.core.context.AppHolder;
import app.util2.DeviceUtil;
import app.util2.ValidationUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsImageItem {

    @JSONField(name = "thumbnail")
    public String thumbnail;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "w")
    public int width;

    @JSONField(name = "h")
    public int height;

    @JSONField(name = "kind")
    public String kind;

    @JSONField(name = "text")
    public String caption;

    public int displayWidth;

    public int displayHeight;

    public String longLabel;  // 长图的标签 （长图、GIF文本）

    public static List<NewsImageItem> fromNewsImages(List<BaseNewsInfo.NewsImage> images) {
        // Returns null rather than an empty list when the input is null or empty. A null element
        // still yields an item with default fields.
        if (ValidationUtil.isCollectionEmpty(images)) return null;

        List<NewsImageItem> list = new ArrayList<>();
        for (BaseNewsInfo.NewsImage image : images) {
            list.add(new NewsImageItem(image));
        }
        return list;
    }

    public NewsImageItem() {
    }

    public boolean isGif() {
        return !TextUtils.isEmpty(kind) && "2".equals(kind);
    }

    public boolean isLongImage() {
        return !TextUtils.isEmpty(kind) && "3".equals(kind);
    }

    public void measureSize() {
        // Width is the screen width minus the list margin on both sides, and height keeps the
        // source aspect ratio. E.g. a 1080 screen and a margin of 30 give 1020, and an 800 by 600
        // image gives 600/800*1020 = 765. With a width of 0, the float division yields
        // Integer.MAX_VALUE for a positive height, and 0 when the height is also 0.
        displayWidth = DeviceUtil.getScreenWidth() -
                AppHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.news_list_item_margin) * 2;
        displayHeight = (int) ((float) height / (float) width * (float) displayWidth);
    }

    public NewsImageItem(BaseNewsInfo.NewsImage image) {
        if (image == null) return;

        thumbnail = image.thumbnail;
        url = image.url;
        width = image.width;
        height = image.height;
        kind = image.kind;
        caption = image.text;
        // kind is assigned first because both checks read it. GIF and long kinds both get the
        // moment_img_gif label. Other kinds use the model's isLong check and get null when it is
        // false.
        if (isGif() || isLongImage()) {
            longLabel = AppHolder.getAppContext().getString(R.string.moment_img_gif);
        } else {
            longLabel = image.isLong() ? AppHolder.getAppContext().getString(R.string.moment_img_long) : null;
        }
    }
}
