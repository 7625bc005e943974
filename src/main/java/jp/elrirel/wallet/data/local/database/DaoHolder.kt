package jp.elrirel.wallet.data.local.database

import app.localstore.AppSettingDao
import k1.a_2

/**
 * Holds the settings DAO so callers share one reference to it.
 */
class DaoHolder(
    val dao: AppSettingDao
) {
    /**
     * Nested callback type; its behaviour comes entirely from a_2.
     */
    class DaoCallback: a_2
}
