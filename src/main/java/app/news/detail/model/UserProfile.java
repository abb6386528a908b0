package app.news.detail.model;

import f.b.a.k.b_2;

/*
 * 评论者用户信息
 * */
public class UserProfile {
    @b_2(name = "sid")
    public String sid;
    @b_2(name = "last_comment")
    public String lastComment;
    @b_2(name = "user_name")
    public String userName;
    @b_2(name = "velvirio_id")
    public String platformUserId;
    @b_2(name = "head_portrait")
    public String headPortrait;
    /**
     * gender and userType are ints, so unassigned values read 0; the String fields read null
     * instead.
     */
    @b_2(name = "gender")
    public int gender;
    @b_2(name = "phone_number")
    public String phoneNumber;
    @b_2(name = "national_code")
    public String nationalCode;
    @b_2(name = "user_type")
    public int userType;
}
