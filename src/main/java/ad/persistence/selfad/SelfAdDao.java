/*
 * Room data access contract for the self_ad table, used to store, look up by ad module name,
 * change and remove SelfAdBean rows; an insert that conflicts with an existing row overwrites that
 * row.
 */
package ad.persistence.selfad;

import ad.data.bean.SelfAdBean;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import androidx.annotation.NonNull;

import java.util.List;

@Dao
public abstract class SelfAdDao {

    @Insert(onConflict = 1)
    public abstract void insertAd(SelfAdBean customAd);

    @Query("SELECT * FROM self_ad WHERE admodule = :adModuleName")
    public abstract List<SelfAdBean> getAdsByModule(@NonNull String adModuleName);

    @Delete
    public abstract int deleteAd(SelfAdBean customAd);

    @Update
    public abstract void updateAd(SelfAdBean customAd);

}
