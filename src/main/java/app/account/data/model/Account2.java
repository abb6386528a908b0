/*
 * Stores one signed-in account as a Room row in table account, keyed by sid, and maps the same
 * fields from fastjson JSON under shorter keys (token, refresh, expires). The profile is flattened
 * into profile_-prefixed columns of the same row. The helper methods only test which tokens are
 * present or read the profile.
 */
package app.account.data.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;
import androidx.room.PrimaryKey;

import app.account.dao.StringListConverter;

import com.alibaba.fastjson.annotation.JSONField;

@TypeConverters(StringListConverter.class)
@Entity(tableName = "account")
public class Account2 {

  @JSONField(name = "sid")
  @ColumnInfo(name = "sid")
  @PrimaryKey
  @NonNull
  public String sid;

  @JSONField(name = "token")
  @ColumnInfo(name = "access_token")
  public String accessToken;

  @JSONField(name = "refresh")
  @ColumnInfo(name = "refresh_token")
  public String refreshToken;

  @JSONField(name = "expires")
  @ColumnInfo(name = "token_expires")
  public String tokenExpires;

  @Embedded(prefix = "profile_")
  public UserProfile profile;

  /**
   * Builds the value for an Authorization header: the text "Bearer " followed by the access token
   * as stored.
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
   * Needs all three of accessToken, refreshToken and sid to be non-empty, so an account holding
   * only an access token passes hasAccessToken but is not logged in.
   */
  public boolean isLoggedIn() {
    return !TextUtils.isEmpty(accessToken)
        && !TextUtils.isEmpty(refreshToken)
        && !TextUtils.isEmpty(sid);
  }

  /**
   * UserProfile.isValid returns true, so this holds whenever a profile is attached.
   */
  public boolean hasValidProfile() {
    return profile != null && profile.isValid();
  }

  public boolean hasRefreshToken() {
    return !TextUtils.isEmpty(refreshToken);
  }

}
