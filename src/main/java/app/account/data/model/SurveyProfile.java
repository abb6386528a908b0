package app.account.data.model;

import android.text.TextUtils;

import f.b.a.k.b_2;

public class SurveyProfile {

  @b_2(name = "id")
  public String userId;

  @b_2(name = "sid")
  public String sid;

  @b_2(name = "dpid")
  public String dpid;

  @b_2(name = "uuid")
  public String uuid;

  @b_2(name = "gaid")
  public String gaid;

  /**
   * 0 counts as unset and makes needsSurvey true.
   */
  @b_2(name = "gender")
  public int gender;

  @b_2(name = "interest")
  public String interest;

  @b_2(name = "age_group")
  public String ageGroup;

  @b_2(name = "birthday")
  public String birthday;

  @b_2(name = "survey_version")
  public String surveyVersion;

  /**
   * The survey is due while gender is 0 or interest is null or empty.
   */
  public boolean needsSurvey() {
    return gender == 0 || hasNoInterests();
  }

  public boolean hasNoInterests() {
    return TextUtils.isEmpty(interest);
  }

}
