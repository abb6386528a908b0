/*
 * Maps two interest string lists from JSON keys "1" and "2" and holds two lists of selectable tag
 * entries.
 */
package app.account.data.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PreferenceSettings {

  @JSONField(name = "1")
  public List<String> primaryInterests;

  @JSONField(name = "2")
  public List<String> secondaryInterests;

  public List<TagEntry> hobbyOptions;

  public List<TagEntry> interestOptions;

}
