/*
 * Wraps a MerchantSearchAreaHistoryDao so it can be passed as one value.
 */
package dao

import app.localstore.MerchantSearchAreaHistoryDao

class QuaternaryDaoHolder(
    val dao: MerchantSearchAreaHistoryDao
)
