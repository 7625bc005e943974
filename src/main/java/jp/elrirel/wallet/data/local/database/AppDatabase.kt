package jp.elrirel.wallet.data.local.database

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
    abstract fun appSettingDao(): AppSettingDao
    /**
     * Kept abstract so Room can supply the implementation at build time; adding an accessor needs
     * a matching annotated interface.
     */
    abstract fun merchantDao(): MerchantDao
    abstract fun merchantSearchAreaDataSource(): MerchantSearchAreaDataSource
    abstract fun merchantSearchWordDataSource(): MerchantSearchWordDataSource
    abstract fun merchantSearchAreaHistoryDao(): MerchantSearchAreaHistoryDao
    abstract fun transferFavoriteDao(): TransferFavoriteDao
}
