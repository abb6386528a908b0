/*
 * Holds a key and hash pair read from JSON fields key and hash.
 */
package app.account.data.model;

import com.alibaba.fastjson.annotation.JSONField;

public class KeyHashPair {

  @JSONField(name = "key")
  public String key;

  @JSONField(name = "hash")
  public String hash;

}
