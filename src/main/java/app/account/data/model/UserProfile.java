package app.account.data.model;

import c.e0.a_2;
import c.e0.q;

import com.torsalio.video.entities.UserPreferences;
import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

import f.b.a.k.b_2;

import java.util.List;

/**
 * Account2 embeds this profile with the "profile_" prefix.
 */
public class UserProfile {

  @b_2(name = "velvirio_id")
  @a_2(name = "velvirio_id")
  public String velvirioId;

  @b_2(name = "user_name")
  @a_2(name = "user_name")
  public String userName;

  @b_2(name = "bind_phone")
  @a_2(name = "bind_phone")
  public boolean bindPhone;

  @b_2(name = "phone_number")
  @a_2(name = "phone_number")
  public String phoneNumber;

  @b_2(name = "national_code")
  @a_2(name = "national_code")
  public String nationalCode;

  @b_2(name = "user_desc")
  @a_2(name = "user_desc")
  public String userDesc;

  @b_2(name = "head_portrait")
  @a_2(name = "head_portrait")
  public String headPortrait;

  @b_2(name = "bg")
  @a_2(name = "background")
  public String backgroundUrl;

  @b_2(name = "usertype")
  @a_2(name = "user_type")
  public String userType;

  @b_2(name = "last_login")
  @a_2(name = "last_login")
  public long lastLogin;

  @b_2(name = "status")
  @a_2(name = "status")
  public String status;

  @b_2(name = "third_infos")
  @q
  public List<ThirdAccountInfo> thirdAccountInfos;

  @b_2(name = "gender")
  @a_2(name = "gender")
  public String gender;

  @b_2(name = "birthday")
  @a_2(name = "birthday")
  public String birthday;

  @b_2(name = "interest")
  @a_2(name = "interest")
  public List<String> interest;

  @q
  public String localHeadPath;

  @q
  public String localBgPath;

  @b_2(name = "sid")
  @q
  public String userId;

  @q
  public UserPreferences userPreferences;

  /**
   * Always true, so every present profile counts as valid.
   */
  public boolean isValid() {
    return true;
  }

  /**
   * Prints every field, phone number and birthday included.
   */
  @Override
  public String toString() {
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
