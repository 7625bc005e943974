package dao

import app.localstore.TransferFavoriteDao

internal class QuinaryDaoHolder(
    val dao: TransferFavoriteDao
)
