package jp.elrirel.wallet.data.local.database

import app.localstore.AppSettingDao
import androidx.room.migration.AutoMigrationSpec

/**
 * Holds the settings DAO so callers share one reference to it.
 */
class DaoHolder(
    val dao: AppSettingDao
) {
    /**
     * Nested callback type; its behaviour comes entirely from AutoMigrationSpec.
     */
    class DaoCallback: AutoMigrationSpec
}
