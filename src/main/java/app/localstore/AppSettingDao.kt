/*
 * Declares suspending upsert, clear and load for the setting row; load may yield null.
 */
package app.localstore

import app.data.entity.AppSettingEntity

/**
 * Access to the single-row app_setting table (implemented by AppSettingDao2).
 */
interface AppSettingDao {
    suspend fun upsert(entity: AppSettingEntity)

    suspend fun clear()

    suspend fun load(): AppSettingEntity?
}
