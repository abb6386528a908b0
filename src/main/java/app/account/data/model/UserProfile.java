/*
 * Describes a user profile that fastjson parses and that Room stores as embedded columns of the
 * account row. Fields marked @Ignore live only in memory or JSON: the third-party account list,
 * the local image paths, the sid-keyed userId and the preferences. toString lists every field, the
 * ignored ones included.
 */
package app.account.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserProfile {

  @JSONField(name = "velvirio_id")
  @ColumnInfo(name = "velvirio_id")
  public String velvirioId;

  @JSONField(name = "user_name")
  @ColumnInfo(name = "user_name")
  public String userName;

  /**
   * Read by Account2.isPhoneBound. It stays false when the JSON has no bind_phone.
   */
  @JSONField(name = "bind_phone")
  @ColumnInfo(name = "bind_phone")
  public boolean bindPhone;

  @JSONField(name = "phone_number")
  @ColumnInfo(name = "phone_number")
  public String phoneNumber;

  @JSONField(name = "national_code")
  @ColumnInfo(name = "national_code")
  public String nationalCode;

  @JSONField(name = "user_desc")
  @ColumnInfo(name = "user_desc")
  public String userDesc;

  @JSONField(name = "head_portrait")
  @ColumnInfo(name = "head_portrait")
  public String headPortrait;

  /**
   * The JSON key bg and the column name background differ. Under Account2's embedding, the column
   * becomes profile_background.
   */
  @JSONField(name = "bg")
  @ColumnInfo(name = "background")
  public String backgroundUrl;

  @JSONField(name = "usertype")
  @ColumnInfo(name = "user_type")
  public String userType;

  /**
   * A JSON reply without last_login leaves this at 0.
   */
  @JSONField(name = "last_login")
  @ColumnInfo(name = "last_login")
  public long lastLogin;

  @JSONField(name = "status")
  @ColumnInfo(name = "status")
  public String status;

  /**
   * Room skips this list, so it is filled only from JSON third_infos.
   */
  @JSONField(name = "third_infos")
  @Ignore
  public List<ThirdAccountInfo> thirdAccountInfos;

  @JSONField(name = "gender")
  @ColumnInfo(name = "gender")
  public String gender;

  @JSONField(name = "birthday")
  @ColumnInfo(name = "birthday")
  public String birthday;

  @JSONField(name = "interest")
  @ColumnInfo(name = "interest")
  public List<String> interest;

  /**
   * localHeadPath and localBgPath are not stored by Room.
   */
  @Ignore
  public String localHeadPath;

  @Ignore
  public String localBgPath;

  /**
   * JSON key sid fills userId here, while Account2 keeps sid in a field of its own.
   */
  @JSONField(name = "sid")
  @Ignore
  public String userId;

  @Ignore
  public UserPreferences userPreferences;

  /**
   * Returns true, so Account2.hasValidProfile reduces to a null check on the profile.
   */
  public boolean isValid() {
    return true;
  }

  @Override
  public String toString() {
    // The output labels headPortrait as userHeadPortrait.
    final StringBuilder sb = new StringBuilder("Profile{");
    sb.append("velvirioId='").append(velvirioId).append('\'');
    sb.append(", userName='").append(userName).append('\'');
    sb.append(", bindPhone=").append(bindPhone);
    sb.append(", phoneNumber='").append(phoneNumber).append('\'');
    sb.append(", nationalCode='").append(nationalCode).append('\'');
    sb.append(", userDesc='").append(userDesc).append('\'');
    sb.append(", userHeadPortrait='").append(headPortrait).append('\'');
    sb.append(", backgroundUrl='").append(backgroundUrl).append('\'');
    sb.append(", userType='").append(userType).append('\'');
    sb.append(", lastLogin=").append(lastLogin);
    sb.append(", status='").append(status).append('\'');
    sb.append(", thirdAccountInfos=").append(thirdAccountInfos);
    sb.append(", gender='").append(gender).append('\'');
    sb.append(", birthday='").append(birthday).append('\'');
    sb.append(", interest=").append(interest);
    sb.append(", localHeadPath='").append(localHeadPath).append('\'');
    sb.append(", localBgPath='").append(localBgPath).append('\'');
    sb.append(", userId='").append(userId).append('\'');
    sb.append(", userPreferences=").append(userPreferences);
    sb.append('}');
    return sb.toString();
  }
}
