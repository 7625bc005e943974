/*
 * Wraps a MerchantSearchAreaDataSource so it can be passed as one value.
 */
package dao

import app.localstore.MerchantSearchAreaDataSource

class SecondaryDaoHolder(
    val dao: MerchantSearchAreaDataSource
)
