/*
 * DaoHolder adds no onPostMigrate override, which leaves the AutoMigrationSpec defaults in force.
 */
package jp.elrirel.wallet.data.local.database

import androidx.room.migration.AutoMigrationSpec

/**
 * Specs of the automatic schema migrations. The 10 to 11 step rebuilds app_setting with no extra
 * work after the copy.
 */
class MigrationSpecs {
    class DaoHolder : AutoMigrationSpec
}
