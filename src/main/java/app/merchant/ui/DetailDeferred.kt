/*
 * Runs a detail continuation for one merchant id through the data store's execWithResult under a
 * fixed label, returning that call's result.
 */
package app.merchant.ui

import app.repository.FindMerchantDetailContinuation
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

suspend fun detailDeferred(viewModel: MerchantDetailViewModel, merchantId: Long) =
    viewModel.useCase.dataStore.execWithResult("加盟店詳細情報取得", FindMerchantDetailContinuation(viewModel.useCase.dataStore, merchantId, null))
