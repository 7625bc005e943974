/*
 * Wraps a TransferFavoriteDao so it can be passed as one value.
 */
package dao

import app.localstore.TransferFavoriteDao

class QuinaryDaoHolder(
    val dao: TransferFavoriteDao
)
