package app.config.bean;

import f.b.a.k.b_2;

/**
 * The enabled field has no b_2 annotation, unlike the other three fields.
 */
public class ResourceFile {

    @b_2(name = "url")
    public String url;

    @b_2(name = "fileName")
    public String fileName;

    @b_2(name = "MD5")
    public String md5;

    public boolean enabled;
}
