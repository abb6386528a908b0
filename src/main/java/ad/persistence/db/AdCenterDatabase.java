/*
 * Room database holding the single self_ad entity table and exposing its DAO. It is created lazily
 * as one shared instance, using double-checked locking on a volatile field. A schema version
 * change that has no migration drops and recreates the tables, so stored ads are lost.
 */
package ad.persistence.db;

import ad.data.bean.SelfAdBean;
import ad.persistence.selfad.SelfAdDao;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@androidx.room.Database(entities = {SelfAdBean.class}, version = 1)
public abstract class AdCenterDatabase extends RoomDatabase {

    private static volatile AdCenterDatabase instance;
    private static final String DB_NAME = "ad_center.db";

    public static AdCenterDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AdCenterDatabase.class) {
                if (instance == null) {
                    // Building from the application context keeps the shared instance from holding
                    // on to an Activity; the added callback only calls super.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AdCenterDatabase.class, DB_NAME).fallbackToDestructiveMigration().addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull androidx.sqlite.db.SupportSQLiteDatabase db) {
                            super.onCreate(db);
                        }
                    }).build();
                }
            }
        }
        return instance;
    }

    public abstract SelfAdDao adDao();

}
