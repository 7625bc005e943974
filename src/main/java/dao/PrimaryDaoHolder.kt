package dao

import app.localstore.MerchantDao

internal class PrimaryDaoHolder(
    val dao: MerchantDao
)
