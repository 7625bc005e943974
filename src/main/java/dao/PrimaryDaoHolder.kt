/*
 * Wraps a MerchantDao so it can be passed as one value.
 */
package dao

import app.localstore.MerchantDao

class PrimaryDaoHolder(
    val dao: MerchantDao
)
