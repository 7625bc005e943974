package dao

import app.localstore.MerchantSearchWordDataSource

internal class TertiaryDaoHolder(
    val dao: MerchantSearchWordDataSource
)
