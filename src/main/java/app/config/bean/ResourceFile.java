package app.config.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * The enabled field has no JSONField annotation, unlike the other three fields.
 */
public class ResourceFile {

    @JSONField(name = "url")
    public String url;

    @JSONField(name = "fileName")
    public String fileName;

    @JSONField(name = "MD5")
    public String md5;

    public boolean enabled;
}
