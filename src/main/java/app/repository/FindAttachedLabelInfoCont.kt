/*
 * Loads outgoing attached label entries for a wallet, keeps them in the repository's
 * outLabelLinkCache and returns them as Result2.Success; FindAttachedLabelInfoCont wraps the call
 * as a suspend function.
 */
package app.repository

import app.model.Result2
import app.model.HistoryItem

/**
 * 付帯ラベル情報を取得する
 */
suspend fun TransactionHistoryRepository.findOutAttachedLabelInfo(item: WalletNo): Result2<List<HistoryItem>> {
  val links = dataSource.findAttachedOutLabelInfo(item.value)
  outLabelLinkCache = links
  return Result2.Success(links)
}

class FindAttachedLabelInfoCont(private val repository: TransactionHistoryRepository) :
  suspend (WalletNo) -> Result2<List<HistoryItem>> {
  override suspend fun invoke(walletNo: WalletNo) = repository.findOutAttachedLabelInfo(walletNo)
}
