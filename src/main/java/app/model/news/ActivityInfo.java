/*
 * Maps a parsed feed activity entry (id, name, page address, size, tracking data) onto the shared
 * news info model so it can be handled like a news item.
 */
package app.model.news;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.velvirio.kernel.model.BaseNewsInfo;

/**
 * 新闻列表活动信息实体
 */
public class ActivityInfo implements BaseNewsInfo.NewsInfoProvider {

    @JSONField(name = "activity_id")
    public String activityId;

    @JSONField(name = "activity_name")
    public String activityName;

    @JSONField(name = "h5_url")
    public String h5Url;

    @JSONField(name = "width")
    public int width;

    @JSONField(name = "height")
    public int height;

    @JSONField(name = "position")
    public int position;

    @JSONField(name = "track")
    public JSONObject track;

    @SuppressLint("SwitchIntDef")
    @NonNull
    @Override
    public BaseNewsInfo getNewsInfo() {
        // Builds a fresh object on each call: activityId becomes newsId, activityName becomes the
        // title and h5Url becomes the news URL. position is not copied and stays only on this
        // object, and track is passed by reference.
        BaseNewsInfo info = new BaseNewsInfo();
        info.newsId = activityId;
        info.newsTitle = activityName;
        info.newsUrl = h5Url;
        info.width = width;
        info.height = height;
        info.track = track;
        return info;
    }
}
