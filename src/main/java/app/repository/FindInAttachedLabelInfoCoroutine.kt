/*
 * Loads the history items attached to a wallet's in-label info from the data source, keeps them in
 * the repository's inLabelLinkCache and returns them as a success.
 */
package app.repository

import app.model.Result2
import app.model.HistoryItem

suspend fun TransactionHistoryRepository.findInAttachedLabelInfo(
  walletNo: WalletNo,
): Result2<List<HistoryItem>> {
  return dataSource.findAttachedInLabelInfo(walletNo.value).also {
    // The cache is replaced on every call, even when the list is empty.
    inLabelLinkCache = it
  }.let {
    Result2.Success(it)
  }
}

class FindInAttachedLabelInfoCoroutine(private val repository: TransactionHistoryRepository) :
  suspend (WalletNo) -> Result2<List<HistoryItem>> {
  override suspend fun invoke(walletNo: WalletNo) = repository.findInAttachedLabelInfo(walletNo)
}
