package app.account.data.model;

import f.b.a.k.b_2;

import java.util.List;

/**
 * Only the two interest lists carry the names "1" and "2".
 */
public class PreferenceSettings {

  @b_2(name = "1")
  public List<String> primaryInterests;

  @b_2(name = "2")
  public List<String> secondaryInterests;

  public List<TagEntry> hobbyOptions;

  public List<TagEntry> interestOptions;

}
