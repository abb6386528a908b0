/*
 * Maps a JSON status string and an integer location code.
 */
package app.account.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class LocationStatus {

  @JSONField(name = "status")
  public String status;

  @JSONField(name = "location")
  public int location;

}
