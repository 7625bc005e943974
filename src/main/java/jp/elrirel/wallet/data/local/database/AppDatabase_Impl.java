package jp.elrirel.wallet.data.local.database;

import android.content.Context;

import j1.e_2;
import j1.k_2;
import j1.u_2;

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

/**
 * Room database implementation for six tables. Each DAO is created lazily on first request and
 * then cached in a volatile field, so every caller shares one instance per database.
 */
public final class AppDatabase_Impl extends AppDatabase {

    public volatile AppSettingDao2 appSettingDao;

    public volatile MerchantDaoImpl merchantDao;

    public volatile MerchantSearchWordDao merchantSearchWordHistoryDao;

    public volatile PaymentHistoryDao paymentHistoryDao;

    public volatile TransferFavoriteDaoImpl transferFavoriteDao;

    public volatile MerchantSearchAreaDao merchantSearchAreaHistoryDao;

    @Override
    public final k_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap secondHashMap = new HashMap(0);
        // The table names listed here are the ones change tracking can watch. A table missing from
        // this list is not observed for invalidation even if its DAO queries it. Both maps are
        // empty, so no shadow tables and no views are declared.
        return new k_2(this, hashMap, secondHashMap, "app_setting", "merchant", "merchant_search_word_history", "payment_history", "transfer_favorite", "merchant_search_area_history");
    }

    @Override
    public final n1.c_2 e(e_2 config) {
        // The callback receives the create and validate steps for the schema whose identity hash
        // is written below.
        u_2 callback = new u_2(config, new u_2.a_2() {
            @Override
            public final void a(o1.a_2 db) {
                // This runs only when the database file is first created. Upgrades from version 10
                // go through the migration list instead. This DDL, the validation in b and the
                // migration's `_new_app_setting` DDL must stay column-for-column identical.
                db.o("CREATE TABLE IF NOT EXISTS `app_setting` (`id` INTEGER NOT NULL, `isShowBalanceTop` INTEGER NOT NULL, `isUsePincodeOnStart` INTEGER NOT NULL, `isUsePincodeOnPayment` INTEGER NOT NULL, `isUsePincodeOnReload` INTEGER NOT NULL, `isUsePincodeOnTransfer` INTEGER NOT NULL, `isUsePincodeOnAccount` INTEGER NOT NULL, `isUsePincodeOnRefund` INTEGER NOT NULL, `isUsePincodeOnUtilityBills` INTEGER NOT NULL, `isUseFingerprintAuth` INTEGER NOT NULL, `isNeverDisplayNextTimeActPayUtilityBillsTutorial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `merchant` (`id` INTEGER NOT NULL, `walletNo` TEXT NOT NULL, `name` TEXT NOT NULL, `nameKana` TEXT, `description` TEXT, `lat` REAL, `lng` REAL, `address` TEXT, `tel` TEXT, `url` TEXT, `businessHours` TEXT, `closedDay` TEXT, `clubMember` INTEGER, `clubRewards` TEXT, `thumbnailImageUrl` TEXT, `categoryId` INTEGER, `categoryName` TEXT, `availableBalancesText` TEXT, `isActive` INTEGER NOT NULL, `pageIndex` INTEGER NOT NULL, `cashlessRate` REAL, `cashlessEnableAt` INTEGER, `isFavorite` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.o("CREATE TABLE IF NOT EXISTS `merchant_search_word_history` (`word` TEXT NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`word`))");
                db.o("CREATE TABLE IF NOT EXISTS `payment_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `accountNo` TEXT NOT NULL, `paymentAt` INTEGER NOT NULL, `amount` INTEGER NOT NULL)");
                db.o("CREATE TABLE IF NOT EXISTS `transfer_favorite` (`walletNo` TEXT NOT NULL, `name` TEXT NOT NULL, `doneAt` INTEGER, `dealDetailStr` TEXT NOT NULL, PRIMARY KEY(`walletNo`))");
                db.o("CREATE TABLE IF NOT EXISTS `merchant_search_area_history` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isAreaLocation` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // The master table stores the schema hash at the fixed row id 42. On open, a
                // stored hash that differs from the one compiled in means the file was built from
                // another schema.
                db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps exactly one row at id 42, so writing it a second time
                // only overwrites the hash.
                db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef68f1eb59097a255806f1485d9f98f5')");
            }

            // This compares each table found on disk with the expected shape, in the same order as
            // the CREATE statements. It stops at the first mismatch, and the result's message
            // names that table and its entity class.
            @Override
            public final u_2.b_2 b(o1.a_2 db) {
                HashMap appSettingColumns = new HashMap(11);
                // The arguments are name, affinity, not-null, primary-key position, default and
                // origin. A position of 1 marks the first column of the key, and 0 means the
                // column is not part of the key.
                appSettingColumns.put("id", new l1.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                appSettingColumns.put("isShowBalanceTop", new l1.c_2.a_2("isShowBalanceTop", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnStart", new l1.c_2.a_2("isUsePincodeOnStart", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnPayment", new l1.c_2.a_2("isUsePincodeOnPayment", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnReload", new l1.c_2.a_2("isUsePincodeOnReload", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnTransfer", new l1.c_2.a_2("isUsePincodeOnTransfer", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnAccount", new l1.c_2.a_2("isUsePincodeOnAccount", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnRefund", new l1.c_2.a_2("isUsePincodeOnRefund", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUsePincodeOnUtilityBills", new l1.c_2.a_2("isUsePincodeOnUtilityBills", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isUseFingerprintAuth", new l1.c_2.a_2("isUseFingerprintAuth", "INTEGER", true, 0, null, 1));
                appSettingColumns.put("isNeverDisplayNextTimeActPayUtilityBillsTutorial", new l1.c_2.a_2("isNeverDisplayNextTimeActPayUtilityBillsTutorial", "INTEGER", true, 0, null, 1));
                l1.c_2 appSettingFound = l1.c_2.a(db, "app_setting");
                // The two empty sets mean no foreign keys and no indices are expected. Adding
                // either to the DDL without updating these sets makes validation fail.
                l1.c_2 appSettingExpected = new l1.c_2("app_setting", appSettingColumns, new HashSet(0), new HashSet(0));
                if (!appSettingExpected.equals(appSettingFound)) {
                    return new u_2.b_2("app_setting(jp.elrirel.wallet.data.local.entity.AppSettingEntity).\n Expected:\n" + appSettingExpected + "\n Found:\n" + appSettingFound, false);
                }
                HashMap merchantColumns = new HashMap(24);
                merchantColumns.put("id", new l1.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                merchantColumns.put("walletNo", new l1.c_2.a_2("walletNo", "TEXT", true, 0, null, 1));
                merchantColumns.put("name", new l1.c_2.a_2("name", "TEXT", true, 0, null, 1));
                merchantColumns.put("nameKana", new l1.c_2.a_2("nameKana", "TEXT", false, 0, null, 1));
                merchantColumns.put("description", new l1.c_2.a_2("description", "TEXT", false, 0, null, 1));
                merchantColumns.put("lat", new l1.c_2.a_2("lat", "REAL", false, 0, null, 1));
                merchantColumns.put("lng", new l1.c_2.a_2("lng", "REAL", false, 0, null, 1));
                merchantColumns.put("address", new l1.c_2.a_2("address", "TEXT", false, 0, null, 1));
                merchantColumns.put("tel", new l1.c_2.a_2("tel", "TEXT", false, 0, null, 1));
                merchantColumns.put("url", new l1.c_2.a_2("url", "TEXT", false, 0, null, 1));
                merchantColumns.put("businessHours", new l1.c_2.a_2("businessHours", "TEXT", false, 0, null, 1));
                merchantColumns.put("closedDay", new l1.c_2.a_2("closedDay", "TEXT", false, 0, null, 1));
                merchantColumns.put("clubMember", new l1.c_2.a_2("clubMember", "INTEGER", false, 0, null, 1));
                merchantColumns.put("clubRewards", new l1.c_2.a_2("clubRewards", "TEXT", false, 0, null, 1));
                merchantColumns.put("thumbnailImageUrl", new l1.c_2.a_2("thumbnailImageUrl", "TEXT", false, 0, null, 1));
                merchantColumns.put("categoryId", new l1.c_2.a_2("categoryId", "INTEGER", false, 0, null, 1));
                merchantColumns.put("categoryName", new l1.c_2.a_2("categoryName", "TEXT", false, 0, null, 1));
                merchantColumns.put("availableBalancesText", new l1.c_2.a_2("availableBalancesText", "TEXT", false, 0, null, 1));
                merchantColumns.put("isActive", new l1.c_2.a_2("isActive", "INTEGER", true, 0, null, 1));
                merchantColumns.put("pageIndex", new l1.c_2.a_2("pageIndex", "INTEGER", true, 0, null, 1));
                merchantColumns.put("cashlessRate", new l1.c_2.a_2("cashlessRate", "REAL", false, 0, null, 1));
                merchantColumns.put("cashlessEnableAt", new l1.c_2.a_2("cashlessEnableAt", "INTEGER", false, 0, null, 1));
                merchantColumns.put("isFavorite", new l1.c_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                merchantColumns.put("isNew", new l1.c_2.a_2("isNew", "INTEGER", true, 0, null, 1));
                l1.c_2 merchantFound = l1.c_2.a(db, "merchant");
                l1.c_2 merchantExpected = new l1.c_2("merchant", merchantColumns, new HashSet(0), new HashSet(0));
                if (!merchantExpected.equals(merchantFound)) {
                    return new u_2.b_2("merchant(jp.elrirel.wallet.data.local.entity.MerchantEntity).\n Expected:\n" + merchantExpected + "\n Found:\n" + merchantFound, false);
                }
                HashMap searchWordColumns = new HashMap(2);
                searchWordColumns.put("word", new l1.c_2.a_2("word", "TEXT", true, 1, null, 1));
                searchWordColumns.put("updateAt", new l1.c_2.a_2("updateAt", "INTEGER", true, 0, null, 1));
                l1.c_2 searchWordFound = l1.c_2.a(db, "merchant_search_word_history");
                l1.c_2 searchWordExpected = new l1.c_2("merchant_search_word_history", searchWordColumns, new HashSet(0), new HashSet(0));
                if (!searchWordExpected.equals(searchWordFound)) {
                    return new u_2.b_2("merchant_search_word_history(jp.elrirel.wallet.data.local.entity.MerchantSearchWordHistoryEntity).\n Expected:\n" + searchWordExpected + "\n Found:\n" + searchWordFound, false);
                }
                HashMap paymentHistoryColumns = new HashMap(4);
                // The not-null flag is false here, unlike the other primary keys. An INTEGER
                // PRIMARY KEY AUTOINCREMENT column declared without NOT NULL is reported as
                // nullable, so it has to be expected that way.
                paymentHistoryColumns.put("id", new l1.c_2.a_2("id", "INTEGER", false, 1, null, 1));
                paymentHistoryColumns.put("accountNo", new l1.c_2.a_2("accountNo", "TEXT", true, 0, null, 1));
                paymentHistoryColumns.put("paymentAt", new l1.c_2.a_2("paymentAt", "INTEGER", true, 0, null, 1));
                paymentHistoryColumns.put("amount", new l1.c_2.a_2("amount", "INTEGER", true, 0, null, 1));
                l1.c_2 paymentHistoryFound = l1.c_2.a(db, "payment_history");
                l1.c_2 paymentHistoryExpected = new l1.c_2("payment_history", paymentHistoryColumns, new HashSet(0), new HashSet(0));
                if (!paymentHistoryExpected.equals(paymentHistoryFound)) {
                    return new u_2.b_2("payment_history(jp.elrirel.wallet.data.local.entity.PaymentHistoryEntity).\n Expected:\n" + paymentHistoryExpected + "\n Found:\n" + paymentHistoryFound, false);
                }
                HashMap transferFavoriteColumns = new HashMap(4);
                transferFavoriteColumns.put("walletNo", new l1.c_2.a_2("walletNo", "TEXT", true, 1, null, 1));
                transferFavoriteColumns.put("name", new l1.c_2.a_2("name", "TEXT", true, 0, null, 1));
                transferFavoriteColumns.put("doneAt", new l1.c_2.a_2("doneAt", "INTEGER", false, 0, null, 1));
                transferFavoriteColumns.put("dealDetailStr", new l1.c_2.a_2("dealDetailStr", "TEXT", true, 0, null, 1));
                l1.c_2 transferFavoriteFound = l1.c_2.a(db, "transfer_favorite");
                l1.c_2 transferFavoriteExpected = new l1.c_2("transfer_favorite", transferFavoriteColumns, new HashSet(0), new HashSet(0));
                if (!transferFavoriteExpected.equals(transferFavoriteFound)) {
                    return new u_2.b_2("transfer_favorite(jp.elrirel.wallet.data.local.entity.TransferFavoriteEntity).\n Expected:\n" + transferFavoriteExpected + "\n Found:\n" + transferFavoriteFound, false);
                }
                HashMap searchAreaColumns = new HashMap(4);
                searchAreaColumns.put("id", new l1.c_2.a_2("id", "INTEGER", true, 1, null, 1));
                searchAreaColumns.put("name", new l1.c_2.a_2("name", "TEXT", true, 0, null, 1));
                searchAreaColumns.put("isAreaLocation", new l1.c_2.a_2("isAreaLocation", "INTEGER", true, 0, null, 1));
                searchAreaColumns.put("updateAt", new l1.c_2.a_2("updateAt", "INTEGER", true, 0, null, 1));
                l1.c_2 searchAreaFound = l1.c_2.a(db, "merchant_search_area_history");
                l1.c_2 searchAreaExpected = new l1.c_2("merchant_search_area_history", searchAreaColumns, new HashSet(0), new HashSet(0));
                // The last table is checked with a positive test. Reaching it and matching means
                // all six tables passed, so the result carries no message and the valid flag is
                // true.
                if (searchAreaExpected.equals(searchAreaFound)) {
                    return new u_2.b_2(null, true);
                }
                return new u_2.b_2("merchant_search_area_history(jp.elrirel.wallet.data.local.entity.MerchantSearchAreaHistoryEntity).\n Expected:\n" + searchAreaExpected + "\n Found:\n" + searchAreaFound, false);
            }
        });
        Context context = config.b;
        // The context must be present before the open helper is built. A null context fails here
        // with a clear message instead of failing later inside the helper.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // fails early when the configured open-helper factory is missing
        ((o1.c_2) config.a).getClass();
        // The file name comes from the configuration. The final false is passed as is to the
        // helper constructor.
        return new o1.b_2(context, config.c, callback, false);
    }

    @Override
    public final List f() {
        // Only one migration is registered, from 10 to 11. A device at any other older version has
        // no upgrade path through this list.
        return Arrays.asList(new k1.b_2[]{new AppSettingMigration10To11()});
    }

    @Override
    public final Set<Class<? extends k1.a_2>> g() {
        // The empty set means no auto-migration specs are required.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        // Each DAO type is mapped to an empty list, meaning none of them needs type converters.
        HashMap map = new HashMap();
        map.put(AppSettingDao.class, Collections.emptyList());
        map.put(MerchantDao.class, Collections.emptyList());
        map.put(MerchantSearchWordDataSource.class, Collections.emptyList());
        map.put(MerchantSearchAreaHistoryDao.class, Collections.emptyList());
        map.put(TransferFavoriteDao.class, Collections.emptyList());
        map.put(MerchantSearchAreaDataSource.class, Collections.emptyList());
        return map;
    }

    @Override
    public final AppSettingDao getAppSettingDao() {
        if (appSettingDao != null) {
            return appSettingDao;
        }
        // This is double-checked locking on the database instance. The volatile read above skips
        // the lock once the DAO exists. The second check inside the lock stops two threads that
        // raced past that read from creating two DAOs.
        synchronized (this) {
            if (appSettingDao == null) {
                appSettingDao = new AppSettingDao2(this);
            }
            return appSettingDao;
        }
    }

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
     * This getter caches its DAO in the field named paymentHistoryDao. That field is separate from
     * merchantSearchAreaHistoryDao, which getMerchantSearchAreaDataSource uses.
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
