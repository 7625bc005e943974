/*
 * Turns an AppSettingEntity into bound parameters for an INSERT OR REPLACE into app_setting.
 * Room's insertion adapter compiles the SQL from createQuery and fills it through bind on each
 * insert call. Placeholder positions 1 to 11 follow the column list in the SQL, so the two must
 * change together.
 */
package app.localstore;

import app.data.entity.AppSettingEntity;

public final class AppSettingInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AppSettingInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a write that collides on a unique or primary key deletes the old row
        // and stores the new one; that gives AppSettingDao2.upsert its insert-or-overwrite effect.
        return "INSERT OR REPLACE INTO `app_setting` (`id`,`isShowBalanceTop`,`isUsePincodeOnStart`,`isUsePincodeOnPayment`,`isUsePincodeOnReload`,`isUsePincodeOnTransfer`,`isUsePincodeOnAccount`,`isUsePincodeOnRefund`,`isUsePincodeOnUtilityBills`,`isUseFingerprintAuth`,`isNeverDisplayNextTimeActPayUtilityBillsTutorial`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        AppSettingEntity entity = (AppSettingEntity) o;
        statement.bindLong(1, entity.getId());
        int _tmp;
        // Each flag is stored as 1 or 0; the reader in AppSettingDao2.load maps any nonzero value
        // back to true.
        _tmp = entity.isShowBalanceTop() ? 1 : 0;
        statement.bindLong(2, (long) _tmp);
        int _tmp_1;
        _tmp_1 = entity.isUsePincodeOnStart() ? 1 : 0;
        statement.bindLong(3, (long) _tmp_1);
        int _tmp_2;
        _tmp_2 = entity.isUsePincodeOnPayment() ? 1 : 0;
        statement.bindLong(4, (long) _tmp_2);
        int _tmp_3;
        _tmp_3 = entity.isUsePincodeOnReload() ? 1 : 0;
        statement.bindLong(5, (long) _tmp_3);
        int _tmp_4;
        _tmp_4 = entity.isUsePincodeOnTransfer() ? 1 : 0;
        statement.bindLong(6, (long) _tmp_4);
        int _tmp_5;
        _tmp_5 = entity.isUsePincodeOnAccount() ? 1 : 0;
        statement.bindLong(7, (long) _tmp_5);
        int _tmp_6;
        _tmp_6 = entity.isUsePincodeOnRefund() ? 1 : 0;
        statement.bindLong(8, (long) _tmp_6);
        int _tmp_7;
        _tmp_7 = entity.isUsePincodeOnUtilityBills() ? 1 : 0;
        statement.bindLong(9, (long) _tmp_7);
        int _tmp_8;
        _tmp_8 = entity.isUseFingerprintAuth() ? 1 : 0;
        statement.bindLong(10, (long) _tmp_8);
        int _tmp_9;
        _tmp_9 = entity.isNeverDisplayNextTimeActPayUtilityBillsTutorial() ? 1 : 0;
        statement.bindLong(11, (long) _tmp_9);
    }
}
