package dao

import app.localstore.MerchantSearchAreaHistoryDao

internal class QuaternaryDaoHolder(
    val dao: MerchantSearchAreaHistoryDao
)
