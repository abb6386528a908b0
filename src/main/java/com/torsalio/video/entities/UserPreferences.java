/*
 * A user's favoured content filters kept as three lists of integer codes, with the code values
 * declared as int constants in nested annotation types. The two-argument constructor leaves
 * favorSkins null, and toString encodes each list with fastjson.
 */
package com.torsalio.video.entities;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class UserPreferences {

  /**
   * These annotations serve only as holders of int constants; the preference lists store these
   * plain ints, and nothing here checks that a stored value is one of them.
   */
  public @interface Regions {
    int global = 0;
    int african = 1;
    int asian = 2;
    int eur = 3;
    int amr = 4;
  }

  public @interface XoType {
    int all = 0;
    int ordinary = 1;
    int hot = 2;
    int sexy = 3;
  }

  public @interface SkinColor {
    int all = 0;
    int white = 1;
    int black = 2;
    int yellow = 3;
  }

  /**
   * Lists are kept as the references passed in, so later changes by the caller show up here.
   */
  private List<Integer> favorXos;
  private List<Integer> favorSkins;
  private List<Integer> favorRegions;

  public UserPreferences() {
  }

  public UserPreferences(List<Integer> favorXos, List<Integer> favorRegions) {
    this.favorXos = favorXos;
    this.favorRegions = favorRegions;
  }

  public List<Integer> getFavorRegions() {
    return favorRegions;
  }

  public List<Integer> getFavorSkins() {
    return favorSkins;
  }

  public List<Integer> getFavorXos() {
    return favorXos;
  }

  public void setFavorRegions(List<Integer> favorRegions) {
    this.favorRegions = favorRegions;
  }

  public void setFavorSkins(List<Integer> favorSkins) {
    this.favorSkins = favorSkins;
  }

  public void setFavorXos(List<Integer> favorXos) {
    this.favorXos = favorXos;
  }

  /**
   * fastjson encodes each list as a JSON array, or as null when that list was never set.
   */
  @Override public String toString() {
    return "UserPreferences{" +
        "favorXos=" + JSON.toJSONString(favorXos) +
        ", favorSkins=" + JSON.toJSONString(favorSkins) +
        ", favorRegions=" + JSON.toJSONString(favorRegions) +
        '}';
  }
}
