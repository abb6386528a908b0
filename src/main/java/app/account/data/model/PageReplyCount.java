package app.account.data.model;

import c.b.j0;
import c.e0.a_2;
import c.e0.h_2;
import c.e0.y;

/**
 * A row in "page_reply_number", keyed by page sequence id.
 */
@h_2(tableName = "page_reply_number")
public class PageReplyCount {

  @y
  @j0
  @a_2(name = "page_sequence_id")
  public int pageSequenceId;

  @a_2(name = "reply_number")
  public int replyNumber;

}
