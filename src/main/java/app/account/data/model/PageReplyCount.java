/*
 * Room table page_reply_number stores one reply number per page sequence id, and that id is the
 * primary key.
 */
package app.account.data.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "page_reply_number")
public class PageReplyCount {

  @PrimaryKey
  @NonNull
  @ColumnInfo(name = "page_sequence_id")
  public int pageSequenceId;

  @ColumnInfo(name = "reply_number")
  public int replyNumber;

}
