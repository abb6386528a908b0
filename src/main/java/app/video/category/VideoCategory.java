/*
 * Holds one video category as parsed by fastjson from the "cid" and "category" keys.
 */
package app.video.category;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoCategory {

    /**
     * 分类ID
     */
    @JSONField(name = "cid")
    public String categoryId;

    /**
     * 分类名称
     */
    @JSONField(name = "category")
    public String categoryName;
}
