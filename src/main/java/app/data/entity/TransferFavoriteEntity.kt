/*
 * Holds a transfer favorite: wallet number, name, an optional doneAt Instant and a detail string.
 */
package app.data.entity

import org.threeten.bp.Instant as DateTime

data class TransferFavoriteEntity(
  @JvmField val walletNo: String,
  @JvmField val name: String,
  @JvmField val doneAt: DateTime?,
  @JvmField val dealDetailStr: String
)
