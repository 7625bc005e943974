package app.localstore;

import app.data.entity.AppSettingEntity;

/**
 * Binds an AppSettingEntity to the upsert statement; the bind indexes must follow the column order
 * in the SQL.
 */
public final class AppSettingInsertAdapter extends j1.g_2 {
    public AppSettingInsertAdapter(j1.q_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // OR REPLACE turns an insert with an existing id into an overwrite, which is what makes
        // upsert work.
        return "INSERT OR REPLACE INTO `app_setting` (`id`,`isShowBalanceTop`,`isUsePincodeOnStart`,`isUsePincodeOnPayment`,`isUsePincodeOnReload`,`isUsePincodeOnTransfer`,`isUsePincodeOnAccount`,`isUsePincodeOnRefund`,`isUsePincodeOnUtilityBills`,`isUseFingerprintAuth`,`isNeverDisplayNextTimeActPayUtilityBillsTutorial`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(n1.f_2 statement, Object o) {
        AppSettingEntity entity = (AppSettingEntity) o;
        statement.F(1, entity.id);
        int _tmp;
        // Booleans are written as 1 or 0; load reads any nonzero value back as true.
        _tmp = entity.showBalanceTop ? 1 : 0;
        statement.F(2, (long) _tmp);
        int _tmp_1;
        _tmp_1 = entity.usePincodeOnStart ? 1 : 0;
        statement.F(3, (long) _tmp_1);
        int _tmp_2;
        _tmp_2 = entity.usePincodeOnPayment ? 1 : 0;
        statement.F(4, (long) _tmp_2);
        int _tmp_3;
        _tmp_3 = entity.usePincodeOnReload ? 1 : 0;
        statement.F(5, (long) _tmp_3);
        int _tmp_4;
        _tmp_4 = entity.usePincodeOnTransfer ? 1 : 0;
        statement.F(6, (long) _tmp_4);
        int _tmp_5;
        _tmp_5 = entity.usePincodeOnAccount ? 1 : 0;
        statement.F(7, (long) _tmp_5);
        int _tmp_6;
        _tmp_6 = entity.usePincodeOnRefund ? 1 : 0;
        statement.F(8, (long) _tmp_6);
        int _tmp_7;
        _tmp_7 = entity.usePincodeOnUtilityBills ? 1 : 0;
        statement.F(9, (long) _tmp_7);
        int _tmp_8;
        _tmp_8 = entity.useFingerprintAuth ? 1 : 0;
        statement.F(10, (long) _tmp_8);
        int _tmp_9;
        _tmp_9 = entity.neverDisplayNextTimeActPayUtilityBillsTutorial ? 1 : 0;
        statement.F(11, (long) _tmp_9);
    }
}
