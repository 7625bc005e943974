/*
 * Moves the database from schema 10 to 11 by rebuilding app_setting. It creates a replacement
 * table with the eleven columns that version 11 validates, copies the rows across, drops the old
 * table and renames the new one into place. Room runs it for a version 10 file because
 * AppDatabase_Impl returns it from getAutoMigrations.
 */
package jp.elrirel.wallet.data.local.database;

public final class AppSettingMigration10To11 extends androidx.room.migration.Migration {
    public final MigrationSpecs.DaoHolder schemaHelper;

    public AppSettingMigration10To11() {
        super(10, 11);
        this.schemaHelper = new MigrationSpecs.DaoHolder();
    }

    @Override
    public final void migrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `_new_app_setting` (`id` INTEGER NOT NULL, `isShowBalanceTop` INTEGER NOT NULL, `isUsePincodeOnStart` INTEGER NOT NULL, `isUsePincodeOnPayment` INTEGER NOT NULL, `isUsePincodeOnReload` INTEGER NOT NULL, `isUsePincodeOnTransfer` INTEGER NOT NULL, `isUsePincodeOnAccount` INTEGER NOT NULL, `isUsePincodeOnRefund` INTEGER NOT NULL, `isUsePincodeOnUtilityBills` INTEGER NOT NULL, `isUseFingerprintAuth` INTEGER NOT NULL, `isNeverDisplayNextTimeActPayUtilityBillsTutorial` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Columns are matched by name, so their order here does not need to follow the CREATE
        // statement. The SELECT fails if the old table lacks any of them.
        db.execSQL("INSERT INTO `_new_app_setting` (`isUsePincodeOnStart`,`isUseFingerprintAuth`,`isUsePincodeOnTransfer`,`isUsePincodeOnRefund`,`isUsePincodeOnPayment`,`isUsePincodeOnAccount`,`isNeverDisplayNextTimeActPayUtilityBillsTutorial`,`id`,`isShowBalanceTop`,`isUsePincodeOnUtilityBills`,`isUsePincodeOnReload`) SELECT `isUsePincodeOnStart`,`isUseFingerprintAuth`,`isUsePincodeOnTransfer`,`isUsePincodeOnRefund`,`isUsePincodeOnPayment`,`isUsePincodeOnAccount`,`isNeverDisplayNextTimeActPayUtilityBillsTutorial`,`id`,`isShowBalanceTop`,`isUsePincodeOnUtilityBills`,`isUsePincodeOnReload` FROM `app_setting`");
        db.execSQL("DROP TABLE `app_setting`");
        db.execSQL("ALTER TABLE `_new_app_setting` RENAME TO `app_setting`");
        this.schemaHelper.getClass();
    }
}
