/*
 * Runs a map-style continuation through the data store's execWithResult under a fixed label and
 * returns that call's result.
 */
package app.merchant.ui

import app.repository.FindMerchantMapStyleContinuation
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

suspend fun mapStyleDeferred(viewModel: MerchantDetailViewModel) =
    viewModel.useCase.dataStore.execWithResult("Google MapスタイルJSON取得", FindMerchantMapStyleContinuation(viewModel.useCase.dataStore))
