package app.account.data.model;

import f.b.a.k.b_2;

/**
 * A status string paired with an integer location.
 */
public class LocationStatus {

  @b_2(name = "status")
  public String status;

  @b_2(name = "location")
  public int location;

}
