/*
 * Commenter profile as parsed by fastjson. Several Java field names differ from their JSON keys,
 * so the annotations, not the field names, fix the wire format. NewsUtils.handleCommentAuthor
 * reads sid and checks that it is non-empty.
 */
package app.news.detail.model;

import com.alibaba.fastjson.annotation.JSONField;

/*
 * 评论者用户信息
 * */
public class UserProfile {
    @JSONField(name = "sid")
    public String sid;
    @JSONField(name = "last_comment")
    public String lastComment;
    @JSONField(name = "user_name")
    public String userName;
    @JSONField(name = "velvirio_id")
    public String platformUserId;
    @JSONField(name = "head_portrait")
    public String headPortrait;
    @JSONField(name = "gender")
    public int gender;
    @JSONField(name = "phone_number")
    public String phoneNumber;
    @JSONField(name = "national_code")
    public String nationalCode;
    @JSONField(name = "user_type")
    public int userType;
}
