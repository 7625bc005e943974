/*
 * Wraps a MerchantSearchWordDataSource so it can be passed as one value.
 */
package dao

import app.localstore.MerchantSearchWordDataSource

class TertiaryDaoHolder(
    val dao: MerchantSearchWordDataSource
)
