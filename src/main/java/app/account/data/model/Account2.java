package app.account.data.model;

import android.text.TextUtils;

import c.b.j0;
import c.e0.a_2;
import c.e0.g_2;
import c.e0.h_2;
import c.e0.s0;
import c.e0.y;

import app.account.dao.StringListConverter;

import f.b.a.k.b_2;

/**
 * Stored in the table "account" keyed by sid, with profile fields under the "profile_" prefix.
 */
@s0(StringListConverter.class)
@h_2(tableName = "account")
public class Account2 {

  @b_2(name = "sid")
  @a_2(name = "sid")
  @y
  @j0
  public String sid;

  @b_2(name = "token")
  @a_2(name = "access_token")
  public String accessToken;

  @b_2(name = "refresh")
  @a_2(name = "refresh_token")
  public String refreshToken;

  @b_2(name = "expires")
  @a_2(name = "token_expires")
  public String tokenExpires;

  @g_2(prefix = "profile_")
  public UserProfile profile;

  /**
   * A null token gives "Bearer null".
   */
  public String getAuthorizationHeader() {
    return new StringBuilder("Bearer ")
        .append(accessToken)
        .toString();
  }

  public boolean isPhoneBound() {
    return profile != null && profile.bindPhone;
  }

  public boolean hasAccessToken() {
    return !TextUtils.isEmpty(accessToken);
  }

  /**
   * Requires access token, refresh token and sid to all be non-empty. The profile is not checked.
   */
  public boolean isLoggedIn() {
    return !TextUtils.isEmpty(accessToken)
        && !TextUtils.isEmpty(refreshToken)
        && !TextUtils.isEmpty(sid);
  }

  /**
   * isValid always returns true, so this only tests whether a profile exists.
   */
  public boolean hasValidProfile() {
    return profile != null && profile.isValid();
  }

  public boolean hasRefreshToken() {
    return !TextUtils.isEmpty(refreshToken);
  }

}
