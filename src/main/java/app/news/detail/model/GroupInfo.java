package app.news.detail.model;

import f.b.a.k.b_2;

/**
 * Fields stay null, and platform 0, until something assigns them.
 */
public class GroupInfo {
    @b_2(name = "plat")
    public int platform;
    @b_2(name = "device")
    public String device;
    @b_2(name = "message")
    public String message;
    @b_2(name = "members")
    public String members;
}
