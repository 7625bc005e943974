package jp.elrirel.wallet.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.localstore.AppSettingDao
import app.localstore.MerchantDao
import app.localstore.MerchantSearchAreaDataSource
import app.localstore.MerchantSearchAreaHistoryDao
import app.localstore.MerchantSearchWordDataSource
import app.localstore.TransferFavoriteDao

/**
 * Room generates the concrete subclass; each abstract accessor returns the DAO or data source for
 * one group of local tables.
 */
abstract class AppDatabase: RoomDatabase() {
    abstract val appSettingDao: AppSettingDao
    /**
     * Kept abstract so Room can supply the implementation at build time; adding an accessor needs
     * a matching annotated interface.
     */
    abstract val merchantDao: MerchantDao
    abstract val merchantSearchAreaDataSource: MerchantSearchAreaDataSource
    abstract val merchantSearchWordDataSource: MerchantSearchWordDataSource
    abstract val merchantSearchAreaHistoryDao: MerchantSearchAreaHistoryDao
    abstract val transferFavoriteDao: TransferFavoriteDao

    companion object {
        /** File name of the database. */
        const val NAME = "app_database"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Opens the database once per process; schema 10 files are brought to 11 by the migration
         * that AppDatabase_Impl registers.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, NAME)
                    // DAO methods that are not suspending (e.g. MerchantDao.countByCategory, read by
                    // the merchant categories' load) are called from the view models' main-thread
                    // coroutines.
                    .allowMainThreadQueries()
                    .build()
                    .also { instance = it }
            }
    }
}
