/*
 * Parsed description of one video stream: quality and type labels, address, pixel width and
 * height, and a size held as a long so large values fit.
 */
package app.model.news;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoStream {

    @JSONField(name = "quality")
    public String quality;

    @JSONField(name = "type")
    public String type;

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "width")
    public int width;

    @JSONField(name = "height")
    public int height;

    @JSONField(name = "size")
    public long size;
}
