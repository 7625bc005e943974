/*
 * Declares bulk insert, clear and full read of payment history rows, plus a replace built from
 * them.
 */
package app.localstore

import app.data.entity.PaymentHistoryEntity

/**
 * Access to the payment_history table (implemented by PaymentHistoryDao).
 */
interface MerchantSearchAreaHistoryDao {
    suspend fun insert(entities: List<PaymentHistoryEntity>)

    suspend fun clear()

    suspend fun getAll(): List<PaymentHistoryEntity>

    /**
     * Replaces every stored row with the given list; the implementation runs this in one
     * transaction.
     */
    suspend fun replace(entities: List<PaymentHistoryEntity>) {
        // Clear runs first, so an empty list leaves no rows.
        clear()
        insert(entities)
    }
}
