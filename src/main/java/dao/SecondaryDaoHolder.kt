package dao

import app.localstore.MerchantSearchAreaDataSource

internal class SecondaryDaoHolder(
    val dao: MerchantSearchAreaDataSource
)
