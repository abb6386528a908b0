/*
 * Holds a user's survey answers and identifiers as read from JSON, and tells whether the survey
 * still has to be filled in.
 */
package app.account.data.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

public class SurveyProfile {

  @JSONField(name = "id")
  public String userId;

  @JSONField(name = "sid")
  public String sid;

  @JSONField(name = "dpid")
  public String dpid;

  @JSONField(name = "uuid")
  public String uuid;

  @JSONField(name = "gaid")
  public String gaid;

  @JSONField(name = "gender")
  public int gender;

  @JSONField(name = "interest")
  public String interest;

  @JSONField(name = "age_group")
  public String ageGroup;

  @JSONField(name = "birthday")
  public String birthday;

  @JSONField(name = "survey_version")
  public String surveyVersion;

  /**
   * True when gender is 0 or interest is null or empty. For example, gender 2 with interest ""
   * still needs the survey.
   */
  public boolean needsSurvey() {
    return gender == 0 || hasNoInterests();
  }

  public boolean hasNoInterests() {
    return TextUtils.isEmpty(interest);
  }

}
