/*
 * Opens AppDatabase with Room, in memory for the DAO tests and on disk for the migration test, and
 * checks that rows round-trip. The DAO tests cover upsert and clear of the single settings row,
 * and upsert, count, delete and replaceAll of transfer favorites. The migration test writes a
 * version 10 database by hand with raw SQL. It then lets Room open the file and checks the
 * settings row is intact at version 11. Every database opened goes into opened and is closed after
 * each test.
 */
package jp.elrirel.wallet.data.local.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.data.entity.AppSettingEntity
import app.data.entity.TransferFavoriteEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.Instant

/** The local tables keep what the app writes, across the schema 10 to 11 upgrade too. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Each database is added here when built, so close can shut them all whether the test passed
     * or not.
     */
    private val opened = mutableListOf<AppDatabase>()

    private fun inMemory() = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).build().also { opened += it }

    /**
     * Eleven arguments: the id, then ten flags of which only the second follows pinOnStart.
     */
    private fun setting(id: Long, pinOnStart: Boolean) =
        AppSettingEntity(id, true, pinOnStart, false, true, false, true, false, true, false, true)

    @After
    fun close() = opened.forEach { it.close() }

    @Test
    fun appSettingsAreSavedAndReadBack() = runBlocking {
        val dao = inMemory().appSettingDao
        // An empty table loads as null rather than as a default row.
        assertNull(dao.load())
        dao.upsert(setting(1, false))
        // Same id twice: the second row replaces the first instead of failing on the primary key.
        dao.upsert(setting(1, true))
        assertEquals(setting(1, true), dao.load())
        dao.clear()
        assertNull(dao.load())
    }

    @Test
    fun transferFavoriteIsAddedAndRemoved() = runBlocking {
        val dao = inMemory().transferFavoriteDao
        val favorite = TransferFavoriteEntity("W0001", "Hanako", Instant.ofEpochMilli(1_700_000_000_000L), "1@500")
        dao.upsert(favorite)
        assertEquals(listOf(favorite), dao.getAll())
        // The count for the given wallet number comes back as a Long.
        assertEquals(1L, dao.countByWalletNo("W0001"))
        dao.delete(favorite)
        assertEquals(emptyList<TransferFavoriteEntity>(), dao.getAll())
        assertEquals(0L, dao.countByWalletNo("W0001"))
    }

    @Test
    fun replaceAllKeepsOnlyTheNewFavorites() = runBlocking {
        val dao = inMemory().transferFavoriteDao
        // doneAt may be null and dealDetailStr may be empty.
        dao.upsert(TransferFavoriteEntity("W0001", "Old", null, ""))
        val fresh = listOf(TransferFavoriteEntity("W0002", "New", null, "2@100"))
        // Rows missing from the new list are dropped, so only W0002 remains.
        dao.replaceAll(fresh)
        assertEquals(fresh, dao.getAll())
    }

    @Test
    fun migrationFrom10To11KeepsTheSettingsRow() = runBlocking {
        val name = "migration-test.db"
        // Deletes any file left by an earlier run, so the hand-built schema starts from nothing.
        context.deleteDatabase(name)
        // The parent folder is created first, since the databases folder may not exist yet. use
        // closes the raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name).apply { parentFile?.mkdirs() }, null).use { db ->
            db.execSQL("CREATE TABLE `app_setting` (`id` INTEGER NOT NULL, `isShowBalanceTop` INTEGER NOT NULL, `isUsePincodeOnStart` INTEGER NOT NULL, `isUsePincodeOnPayment` INTEGER NOT NULL, `isUsePincodeOnReload` INTEGER NOT NULL, `isUsePincodeOnTransfer` INTEGER NOT NULL, `isUsePincodeOnAccount` INTEGER NOT NULL, `isUsePincodeOnRefund` INTEGER NOT NULL, `isUsePincodeOnUtilityBills` INTEGER NOT NULL, `isUseFingerprintAuth` INTEGER NOT NULL, `isNeverDisplayNextTimeActPayUtilityBillsTutorial` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
            // Every table of the version 10 schema is created, not only app_setting, because Room
            // checks the whole schema once it reaches 11.
            db.execSQL("CREATE TABLE `merchant` (`id` INTEGER NOT NULL, `walletNo` TEXT NOT NULL, `name` TEXT NOT NULL, `nameKana` TEXT, `description` TEXT, `lat` REAL, `lng` REAL, `address` TEXT, `tel` TEXT, `url` TEXT, `businessHours` TEXT, `closedDay` TEXT, `clubMember` INTEGER, `clubRewards` TEXT, `thumbnailImageUrl` TEXT, `categoryId` INTEGER, `categoryName` TEXT, `availableBalancesText` TEXT, `isActive` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `cashlessRate` REAL, `cashlessEnableAt` INTEGER, `isFavorite` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `merchant_search_word_history` (`word` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`word`))")
            db.execSQL("CREATE TABLE `payment_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountNo` TEXT NOT NULL, `paymentAt` INTEGER NOT NULL, `amount` INTEGER NOT NULL)")
            db.execSQL("CREATE TABLE `transfer_favorite` (`walletNo` TEXT NOT NULL, `name` TEXT NOT NULL, `doneAt` INTEGER, `dealDetailStr` TEXT NOT NULL, PRIMARY KEY(`walletNo`))")
            db.execSQL("CREATE TABLE `merchant_search_area_history` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isAreaLocation` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // One settings row: id 1, then ten flags. Each 1 reads back as true and each 0 as
            // false, so 1,1,0,1,0,1,0,1,0,1 becomes the flags
            // true,true,false,true,false,true,false,true,false,true in the entity below.
            db.execSQL("INSERT INTO `app_setting` VALUES (?,?,?,?,?,?,?,?,?,?,?)", arrayOf<Any>(1, 1, 1, 0, 1, 0, 1, 0, 1, 0, 1))
            // Setting version 10 makes Room run the 10 to 11 migration on open instead of treating
            // the file as new.
            db.version = 10
        }
        val database = Room.databaseBuilder(context, AppDatabase::class.java, name).build().also { opened += it }
        assertEquals(AppSettingEntity(1, true, true, false, true, false, true, false, true, false, true), database.appSettingDao.load())
        // The file's user version is now 11, so the migration ran rather than leaving the old
        // version in place.
        assertEquals(11, database.openHelper.readableDatabase.version)
    }
}
