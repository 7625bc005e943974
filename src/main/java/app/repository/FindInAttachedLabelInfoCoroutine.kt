package app.repository

import app.model.Result2

suspend fun TransactionHistoryRepository.findInAttachedLabelInfo(
  walletNo: WalletNo,
): Result2<*> {
  // The fetched info replaces the cache before being returned.
  return dataSource.fetchAttachedLabelInfo(walletNo.value).also {
    inLabelLinkCache = it
  }.let {
    Result2.Success(it)
  }
}
