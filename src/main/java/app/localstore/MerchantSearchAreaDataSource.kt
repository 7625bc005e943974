/*
 * Declares suspending insert and delete of single area history entries, with the list exposed as
 * observable LiveData rather than a one-time read.
 */
package app.localstore

import androidx.lifecycle.LiveData
import app.data.entity.MerchantSearchAreaHistoryEntity

/**
 * Area search history (implemented by MerchantSearchAreaDao).
 */
interface MerchantSearchAreaDataSource {
    suspend fun insert(entity: MerchantSearchAreaHistoryEntity)

    suspend fun delete(entity: MerchantSearchAreaHistoryEntity)

    fun observeHistory(): LiveData<List<MerchantSearchAreaHistoryEntity>>
}
