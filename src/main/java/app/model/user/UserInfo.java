package app.model.user;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 用户信息的实体
 */
public class UserInfo {

    @JSONField(name = "userName")
    public String userName;

    @JSONField(name = "headPortrait")
    public String headPortrait;

    /**
     * The JSON key velvirioId is read into accountId, so the field and wire names differ.
     */
    @JSONField(name = "velvirioId")
    public String accountId;

    @JSONField(name = "sid")
    public String sid;

    @JSONField(name = "user_type")
    public int userType;

    @JSONField(name = "nationalCode")
    public String nationalCode;

    @JSONField(name = "phoneNumber")
    public String phoneNumber;

    @JSONField(name = "gender")
    public int gender;
}
