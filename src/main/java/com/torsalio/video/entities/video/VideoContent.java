/*
 * Media description parsed by fastjson; VideoNewsEntity copies its url, frames, duration, size and
 * dimensions into download records and feed beans, and derives the video name from url.
 */
package com.torsalio.video.entities.video;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoContent {
    @JSONField(name = "firstFrame")
    public String firstFrame;
    @JSONField(name = "duration")
    public int duration;
    @JSONField(name = "height")
    public int height;
    @JSONField(name = "keyFrame")
    public String keyFrame;
    @JSONField(name = "size")
    public long size;
    @JSONField(name = "url")
    public String url;
    @JSONField(name = "width")
    public int width;
}
