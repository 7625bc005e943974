package app.data.entity

import datetime.DateTime

/**
 * Favorite transfer target; doneAt is null when no transfer time is recorded.
 */
data class TransferFavoriteEntity(
  val walletNo: String,
  val name: String,
  val doneAt: DateTime?,
  val dealDetailStr: String
)
