/*
 * Room data access for a single stored account, its third-party account records kept in a separate
 * table linked by user_id, and per-page reply counts. saveAccount writes the account and its
 * records in one transaction. loadAccount rebuilds the profile's record list from that second
 * table, so data written by saveAccount comes back as one object.
 */
package app.account.dao;

import androidx.lifecycle.LiveData;

import androidx.room.Transaction;
import androidx.room.Insert;
import androidx.room.Update;
import androidx.room.Query;

import com.torsalio.video.modules.account.data.bean.ThirdAccountInfo;

import app.account.data.model.Account2;
import app.account.data.model.PageReplyCount;

import java.util.List;

@androidx.room.Dao
public abstract class AccountDao {

     @Query("SELECT * from account limit 1")
    public abstract Account2 queryAccount();

    /**
     * Returns null when the account table is empty; the third-party records are attached only when
     * a profile exists, by querying with the account's sid.
     */
    public Account2 loadAccount(){
        Account2 account2 = queryAccount();
        if (account2 != null && account2.profile != null) {
            account2.profile.thirdAccountInfos = queryThirdAccountInfos(account2.sid);
        }
        return account2;
    }

     // 1 = replace on conflict
     @Insert(onConflict = 1)
    public abstract void insertAccount(Account2 account2);

     @Query("DELETE from account")
    public abstract void deleteAccounts();

     @Query("SELECT * from third_account_info where user_id = :userId")
     public abstract List<ThirdAccountInfo> queryThirdAccountInfos(String userId);

     @Query("SELECT * from third_account_info")
     public abstract LiveData<List<ThirdAccountInfo>> observeThirdAccountInfos();

     @Insert(onConflict = 1)
    public abstract void insertThirdAccountInfos(List<ThirdAccountInfo> thirdAccountInfos);

     @Query("DELETE from third_account_info")
    public abstract void deleteThirdAccountInfos();

     @Query("SELECT * from account limit 1")
     public abstract LiveData<Account2> observeAccount();

     /**
      * Both tables are cleared first, so at most one account and only its own third-party records
      * remain after each save.
      */
     @Transaction
    public void saveAccount(Account2 account2){
        deleteAccounts();
        deleteThirdAccountInfos();
        if(account2 != null && account2.profile != null && account2.profile.thirdAccountInfos != null && account2.profile.thirdAccountInfos.size() > 0) {
            for (ThirdAccountInfo thirdAccountInfo : account2.profile.thirdAccountInfos) {
                // Stamping each record with sid is what lets loadAccount find them again through
                // its user_id query.
                thirdAccountInfo.userId = account2.sid;
            }
            insertThirdAccountInfos(account2.profile.thirdAccountInfos);
        }
        insertAccount(account2);
     }

     @Transaction
     public void clearAllData(){
        deleteAccounts();
        deleteThirdAccountInfos();
     }

     @Update
     public abstract void updatePageReplyNumbers(List<PageReplyCount> pageReplyCounts);

     @Query("SELECT * from page_reply_number ORDER BY page_sequence_id ASC")
     public abstract List<PageReplyCount> queryPageReplyNumbers();

     /**
      * Returns how many rows were removed.
      */
     @Query("DELETE from page_reply_number")
     public abstract int deletePageReplyNumbers();

     @Query("SELECT * from page_reply_number WHERE page_sequence_id = :pageSequenceId")
     public abstract LiveData<PageReplyCount> queryPageReplyNumber(int pageSequenceId);

     @Insert(onConflict = 1)
     public abstract void insertPageReplyNumber(PageReplyCount pageReplyCount);

     @Update
     public abstract void updatePageReplyNumber(PageReplyCount pageReplyCount);
}
