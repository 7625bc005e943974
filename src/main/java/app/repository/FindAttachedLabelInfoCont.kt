package app.repository

import app.model.Result2

/**
 * 付帯ラベル情報を取得する
 */
suspend fun TransactionHistoryRepository.findOutAttachedLabelInfo(item: WalletNo): Result2<Any> {
  val links = dataSource.findAttachedLabelLinks(item.value)
  // The cache is replaced before returning, so later reads see this result.
  outLabelLinkCache = links
  return Result2.Success(links)
}
