package app.account.data.model;

import f.b.a.k.b_2;

import java.util.Map;

/**
 * Profiles are kept under "user_infos" and keyed by string.
 */
public class UserInfoResponse {

  @b_2(name = "user_infos")
  public Map<String, UserProfile> userInfos;

}
