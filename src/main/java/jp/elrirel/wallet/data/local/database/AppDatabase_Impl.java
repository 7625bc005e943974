/*
 * Creates, checks and clears the SQLite schema behind six tables for this Room database, and hands
 * out lazily created data-access objects bound to it. Room calls createOpenHelper to get an open
 * helper. Its delegate builds the tables on a fresh file and drops them for a destructive rebuild.
 * On each open it compares every table with the expected column lists, and it starts change
 * tracking once a connection opens. createInvalidationTracker names the same six tables so that
 * writes to them reach observers. Each DAO getter caches one object in a volatile field, created
 * under the instance lock with this database as owner.
 */
package jp.elrirel.wallet.data.local.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.localstore.AppSettingDao;
import app.localstore.AppSettingDao2;
import app.localstore.MerchantDao;
import app.localstore.MerchantDaoImpl;
import app.localstore.MerchantSearchAreaDao;
import app.localstore.MerchantSearchAreaDataSource;
import app.localstore.MerchantSearchAreaHistoryDao;
import app.localstore.MerchantSearchWordDao;
import app.localstore.MerchantSearchWordDataSource;
import app.localstore.PaymentHistoryDao;
import app.localstore.TransferFavoriteDao;
import app.localstore.TransferFavoriteDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Cached DAO instances stay null until the matching getter first runs. They are volatile so
     * the unlocked first read in each getter sees an object that another thread has fully built.
     */
    public volatile AppSettingDao2 appSettingDao;

    public volatile MerchantDaoImpl merchantDao;

    public volatile MerchantSearchWordDao merchantSearchWordHistoryDao;

    public volatile PaymentHistoryDao paymentHistoryDao;

    public volatile TransferFavoriteDaoImpl transferFavoriteDao;

    public volatile MerchantSearchAreaDao merchantSearchAreaHistoryDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps stay empty: there are no shadow tables and no views. The tracker watches only
        // the six tables named below, so a new entity table must also be listed here or writes to
        // it will not notify observers.
        HashMap hashMap = new HashMap(0);
        HashMap secondHashMap = new HashMap(0);
        return new InvalidationTracker(this, hashMap, secondHashMap, "app_setting", "merchant", "merchant_search_word_history", "payment_history", "transfer_favorite", "merchant_search_area_history");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate version 11 is the schema version. Room compares it, together with the identity
        // hash passed as the last argument, with the file on disk to decide whether to create,
        // migrate or fail.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Each CREATE statement must match the column list checked in onValidateSchema,
                // including type and NOT NULL. If one is changed without the other, validation
                // fails on the next open.
                db.execSQL("CREATE TABLE IF NOT EXISTS `app_setting` (`id` INTEGER NOT NULL, `isShowBalanceTop` INTEGER NOT NULL, `isUsePincodeOnStart` INTEGER NOT NULL, `isUsePincodeOnPayment` INTEGER NOT NULL, `isUsePincodeOnReload` INTEGER NOT NULL, `isUsePincodeOnTransfer` INTEGER NOT NULL, `isUsePincodeOnAccount` INTEGER NOT NULL, `isUsePincodeOnRefund` INTEGER NOT NULL, `isUsePincodeOnUtilityBills` INTEGER NOT NULL, `isUseFingerprintAuth` INTEGER NOT NULL, `isNeverDisplayNextTimeActPayUtilityBillsTutorial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `merchant` (`id` INTEGER NOT NULL, `walletNo` TEXT NOT NULL, `name` TEXT NOT NULL, `nameKana` TEXT, `description` TEXT, `lat` REAL, `lng` REAL, `address` TEXT, `tel` TEXT, `url` TEXT, `businessHours` TEXT, `closedDay` TEXT, `clubMember` INTEGER, `clubRewards` TEXT, `thumbnailImageUrl` TEXT, `categoryId` INTEGER, `categoryName` TEXT, `availableBalancesText` TEXT, `isActive` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `cashlessRate` REAL, `cashlessEnableAt` INTEGER, `isFavorite` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `merchant_search_word_history` (`word` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`word`))");
                // Because payment_history uses AUTOINCREMENT, its id column is nullable here and
                // in validation, so an insert may leave it null and SQLite assigns the next value.
                db.execSQL("CREATE TABLE IF NOT EXISTS `payment_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountNo` TEXT NOT NULL, `paymentAt` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `transfer_favorite` (`walletNo` TEXT NOT NULL, `name` TEXT NOT NULL, `doneAt` INTEGER, `dealDetailStr` TEXT NOT NULL, PRIMARY KEY(`walletNo`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `merchant_search_area_history` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isAreaLocation` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table stores the identity hash. INSERT OR REPLACE overwrites any
                // existing row, so running this again after a drop never adds a duplicate.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef68f1eb59097a255806f1485d9f98f5')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Only the six entity tables are dropped; room_master_table stays and is rewritten
                // by createAllTables.
                db.execSQL("DROP TABLE IF EXISTS `app_setting`");
                db.execSQL("DROP TABLE IF EXISTS `merchant`");
                db.execSQL("DROP TABLE IF EXISTS `merchant_search_word_history`");
                db.execSQL("DROP TABLE IF EXISTS `payment_history`");
                db.execSQL("DROP TABLE IF EXISTS `transfer_favorite`");
                db.execSQL("DROP TABLE IF EXISTS `merchant_search_area_history`");
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // Change tracking starts on the opened connection.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            // Tables are checked one at a time in a fixed order. The first mismatch returns a
            // failure naming that table, its entity class, and the expected and found shapes, so
            // later tables are not examined. Success comes only after all six match.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap appSettingColumns = new HashMap(11);
                // Column arguments are name, declared type, not-null flag, primary-key position (1
                // for the key, 0 otherwise), no default value, and a created-from marker. For
                // example, id is INTEGER, NOT NULL and the first key column.
                appSettingColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                appSettingColumns.put("isShowBalanceTop", new TableInfo.Column("isShowBalanceTop", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnStart", new TableInfo.Column("isUsePincodeOnStart", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnPayment", new TableInfo.Column("isUsePincodeOnPayment", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnReload", new TableInfo.Column("isUsePincodeOnReload", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnTransfer", new TableInfo.Column("isUsePincodeOnTransfer", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnAccount", new TableInfo.Column("isUsePincodeOnAccount", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnRefund", new TableInfo.Column("isUsePincodeOnRefund", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnUtilityBills", new TableInfo.Column("isUsePincodeOnUtilityBills", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUseFingerprintAuth", new TableInfo.Column("isUseFingerprintAuth", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isNeverDisplayNextTimeActPayUtilityBillsTutorial", new TableInfo.Column("isNeverDisplayNextTimeActPayUtilityBillsTutorial", "INTEGER", true, 0, null, 1));
                // TableInfo.read inspects the live file, so this reports whatever the table
                // actually holds after a migration, not what the code intended.
                TableInfo appSettingFound = TableInfo.read(db, "app_setting");
                // The two empty sets mean no foreign keys and no indices are expected. An index
                // present in the file but not listed here makes equals fail.
                TableInfo appSettingExpected = new TableInfo("app_setting", appSettingColumns, new HashSet(0), new HashSet(0));
                if (!appSettingExpected.equals(appSettingFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "app_setting(jp.elrirel.wallet.data.local.entity.AppSettingEntity).\n Expected:\n" + appSettingExpected + "\n Found:\n" + appSettingFound);
                }
                // The capacity of 24 matches the twenty-four columns put below. Nullable columns
                // such as lat, lng and cashlessRate carry a false not-null flag, which must match
                // the CREATE statement.
                HashMap merchantColumns = new HashMap(24);
                merchantColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                merchantColumns.put("walletNo", new TableInfo.Column("walletNo", "TEXT", true, 0, null, 1));
                merchantColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                merchantColumns.put("nameKana", new TableInfo.Column("nameKana", "TEXT", false, 0, null, 1));
                merchantColumns.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
                merchantColumns.put("lat", new TableInfo.Column("lat", "REAL", false, 0, null, 1));
                merchantColumns.put("lng", new TableInfo.Column("lng", "REAL", false, 0, null, 1));
                merchantColumns.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, 1));
                merchantColumns.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, 1));
                merchantColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
                merchantColumns.put("businessHours", new TableInfo.Column("businessHours", "TEXT", false, 0, null, 1));
                merchantColumns.put("closedDay", new TableInfo.Column("closedDay", "TEXT", false, 0, null, 1));
                merchantColumns.put("clubMember", new TableInfo.Column("clubMember", "INTEGER", false, 0, null, 1));
                merchantColumns.put("clubRewards", new TableInfo.Column("clubRewards", "TEXT", false, 0, null, 1));
                merchantColumns.put("thumbnailImageUrl", new TableInfo.Column("thumbnailImageUrl", "TEXT", false, 0, null, 1));
                merchantColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", false, 0, null, 1));
                merchantColumns.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, 1));
                merchantColumns.put("availableBalancesText", new TableInfo.Column("availableBalancesText", "TEXT", false, 0, null, 1));
                merchantColumns.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
                merchantColumns.put("pageIndex", new TableInfo.Column("pageIndex", "INTEGER", true, 0, null, 1));
                merchantColumns.put("cashlessRate", new TableInfo.Column("cashlessRate", "REAL", false, 0, null, 1));
                merchantColumns.put("cashlessEnableAt", new TableInfo.Column("cashlessEnableAt", "INTEGER", false, 0, null, 1));
                merchantColumns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
                merchantColumns.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, 1));
                TableInfo merchantFound = TableInfo.read(db, "merchant");
                TableInfo merchantExpected = new TableInfo("merchant", merchantColumns, new HashSet(0), new HashSet(0));
                if (!merchantExpected.equals(merchantFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "merchant(jp.elrirel.wallet.data.local.entity.MerchantEntity).\n Expected:\n" + merchantExpected + "\n Found:\n" + merchantFound);
                }
                HashMap searchWordColumns = new HashMap(2);
                searchWordColumns.put("word", new TableInfo.Column("word", "TEXT", true, 1, null, 1));
                searchWordColumns.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, 1));
                TableInfo searchWordFound = TableInfo.read(db, "merchant_search_word_history");
                TableInfo searchWordExpected = new TableInfo("merchant_search_word_history", searchWordColumns, new HashSet(0), new HashSet(0));
                if (!searchWordExpected.equals(searchWordFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "merchant_search_word_history(jp.elrirel.wallet.data.local.entity.MerchantSearchWordHistoryEntity).\n Expected:\n" + searchWordExpected + "\n Found:\n" + searchWordFound);
                }
                HashMap paymentHistoryColumns = new HashMap(4);
                // The not-null flag is false because the AUTOINCREMENT key accepts null on insert;
                // the column is still primary-key position 1.
                paymentHistoryColumns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                paymentHistoryColumns.put("accountNo", new TableInfo.Column("accountNo", "TEXT", true, 0, null, 1));
                paymentHistoryColumns.put("paymentAt", new TableInfo.Column("paymentAt", "INTEGER", true, 0, null, 1));
                paymentHistoryColumns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                TableInfo paymentHistoryFound = TableInfo.read(db, "payment_history");
                TableInfo paymentHistoryExpected = new TableInfo("payment_history", paymentHistoryColumns, new HashSet(0), new HashSet(0));
                if (!paymentHistoryExpected.equals(paymentHistoryFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "payment_history(jp.elrirel.wallet.data.local.entity.PaymentHistoryEntity).\n Expected:\n" + paymentHistoryExpected + "\n Found:\n" + paymentHistoryFound);
                }
                HashMap transferFavoriteColumns = new HashMap(4);
                // walletNo is the text primary key, so a second favorite with the same walletNo
                // conflicts with the first one.
                transferFavoriteColumns.put("walletNo", new TableInfo.Column("walletNo", "TEXT", true, 1, null, 1));
                transferFavoriteColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                transferFavoriteColumns.put("doneAt", new TableInfo.Column("doneAt", "INTEGER", false, 0, null, 1));
                transferFavoriteColumns.put("dealDetailStr", new TableInfo.Column("dealDetailStr", "TEXT", true, 0, null, 1));
                TableInfo transferFavoriteFound = TableInfo.read(db, "transfer_favorite");
                TableInfo transferFavoriteExpected = new TableInfo("transfer_favorite", transferFavoriteColumns, new HashSet(0), new HashSet(0));
                if (!transferFavoriteExpected.equals(transferFavoriteFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "transfer_favorite(jp.elrirel.wallet.data.local.entity.TransferFavoriteEntity).\n Expected:\n" + transferFavoriteExpected + "\n Found:\n" + transferFavoriteFound);
                }
                HashMap searchAreaColumns = new HashMap(4);
                searchAreaColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                searchAreaColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                searchAreaColumns.put("isAreaLocation", new TableInfo.Column("isAreaLocation", "INTEGER", true, 0, null, 1));
                searchAreaColumns.put("updateAt", new TableInfo.Column("updateAt", "INTEGER", true, 0, null, 1));
                TableInfo searchAreaFound = TableInfo.read(db, "merchant_search_area_history");
                TableInfo searchAreaExpected = new TableInfo("merchant_search_area_history", searchAreaColumns, new HashSet(0), new HashSet(0));
                // This final check is reversed from the others: a match ends validation with
                // success and no message, and only a mismatch falls through to the failure below.
                if (searchAreaExpected.equals(searchAreaFound)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "merchant_search_area_history(jp.elrirel.wallet.data.local.entity.MerchantSearchAreaHistoryEntity).\n Expected:\n" + searchAreaExpected + "\n Found:\n" + searchAreaFound);
            }
        }, "ef68f1eb59097a255806f1485d9f98f5");
        // A configuration with no Context is rejected before the helper configuration is built,
        // because the builder needs one.
        Context context = config.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // fails early when the configured open-helper factory is missing
        config.sqliteOpenHelperFactory.getClass();
        // The helper opens the file named by config.name and routes create, upgrade and open
        // events to the callback built above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(callback).build());
    }

    @Override
    public final void clearAllTables() {
        // Writes are not allowed on the main thread, and this call throws there.
        assertNotMainThread();
        final SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // All six deletes commit together. If one throws, setTransactionSuccessful is skipped
            // and endTransaction rolls everything back.
            beginTransaction();
            db.execSQL("DELETE FROM `app_setting`");
            db.execSQL("DELETE FROM `merchant`");
            db.execSQL("DELETE FROM `merchant_search_word_history`");
            db.execSQL("DELETE FROM `payment_history`");
            db.execSQL("DELETE FROM `transfer_favorite`");
            db.execSQL("DELETE FROM `merchant_search_area_history`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A full WAL checkpoint writes the logged changes into the main file before
            // compaction. The cursor is closed at once because only the side effect matters.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. If this method ran nested in an outer
            // transaction, endTransaction leaves that one open and compaction is skipped.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The only migration returned is the 10-to-11 rebuild of app_setting, and a new instance
        // is built on every call.
        return Arrays.asList(new Migration[]{new AppSettingMigration10To11()});
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // The empty set means the builder does not have to supply any auto-migration spec
        // instances.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each listed type maps to an empty list, which declares that it needs no type converters.
        HashMap map = new HashMap();
        map.put(AppSettingDao.class, Collections.emptyList());
        map.put(MerchantDao.class, Collections.emptyList());
        map.put(MerchantSearchWordDataSource.class, Collections.emptyList());
        map.put(MerchantSearchAreaHistoryDao.class, Collections.emptyList());
        map.put(TransferFavoriteDao.class, Collections.emptyList());
        map.put(MerchantSearchAreaDataSource.class, Collections.emptyList());
        return map;
    }

    /**
     * Double-checked locking: the fast path returns the cached DAO without locking. Otherwise the
     * instance lock serializes creation, and the second null check keeps a thread that lost the
     * race from building a second DAO.
     */
    @Override
    public final AppSettingDao getAppSettingDao() {
        if (appSettingDao != null) {
            return appSettingDao;
        }
        synchronized (this) {
            if (appSettingDao == null) {
                appSettingDao = new AppSettingDao2(this);
            }
            return appSettingDao;
        }
    }

    /**
     * Same lazy pattern as getAppSettingDao, cached in merchantDao.
     */
    @Override
    public final MerchantDao getMerchantDao() {
        if (merchantDao != null) {
            return merchantDao;
        }
        synchronized (this) {
            if (merchantDao == null) {
                merchantDao = new MerchantDaoImpl(this);
            }
            return merchantDao;
        }
    }

    /**
     * Same lazy pattern, cached in the merchantSearchAreaHistoryDao field.
     */
    @Override
    public final MerchantSearchAreaDataSource getMerchantSearchAreaDataSource() {
        if (merchantSearchAreaHistoryDao != null) {
            return merchantSearchAreaHistoryDao;
        }
        synchronized (this) {
            if (merchantSearchAreaHistoryDao == null) {
                merchantSearchAreaHistoryDao = new MerchantSearchAreaDao(this);
            }
            return merchantSearchAreaHistoryDao;
        }
    }

    /**
     * Same lazy pattern, cached in merchantSearchWordHistoryDao.
     */
    @Override
    public final MerchantSearchWordDataSource getMerchantSearchWordDataSource() {
        if (merchantSearchWordHistoryDao != null) {
            return merchantSearchWordHistoryDao;
        }
        synchronized (this) {
            if (merchantSearchWordHistoryDao == null) {
                merchantSearchWordHistoryDao = new MerchantSearchWordDao(this);
            }
            return merchantSearchWordHistoryDao;
        }
    }

    /**
     * Same lazy pattern, backed by the paymentHistoryDao field.
     */
    @Override
    public final MerchantSearchAreaHistoryDao getMerchantSearchAreaHistoryDao() {
        if (paymentHistoryDao != null) {
            return paymentHistoryDao;
        }
        synchronized (this) {
            if (paymentHistoryDao == null) {
                paymentHistoryDao = new PaymentHistoryDao(this);
            }
            return paymentHistoryDao;
        }
    }

    /**
     * Same lazy pattern, cached in transferFavoriteDao.
     */
    @Override
    public final TransferFavoriteDao getTransferFavoriteDao() {
        if (transferFavoriteDao != null) {
            return transferFavoriteDao;
        }
        synchronized (this) {
            if (transferFavoriteDao == null) {
                transferFavoriteDao = new TransferFavoriteDaoImpl(this);
            }
            return transferFavoriteDao;
        }
    }
}
