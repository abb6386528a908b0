package app.account.data.model;

import f.b.a.k.b_2;

/**
 * A key paired with its hash.
 */
public class KeyHashPair {

  @b_2(name = "key")
  public String key;

  @b_2(name = "hash")
  public String hash;

}
