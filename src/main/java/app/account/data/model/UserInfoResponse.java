/*
 * Maps JSON user_infos to a map from string keys to user profiles.
 */
package app.account.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class UserInfoResponse {

  @JSONField(name = "user_infos")
  public Map<String, UserProfile> userInfos;

}
