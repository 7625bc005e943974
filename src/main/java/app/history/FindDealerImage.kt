/*
 * Looks up a dealer by image key and publishes what it finds into the view model's sources.
 */
package app.history

import app.model.Result2 as ApiResult
import app.model.Merchant2 as MerchantDealer
import app.model.User as WalletDealer
import jp.elrirel.wallet.presentation.view.history.TransactionHistoryViewModel

internal suspend fun TransactionHistoryViewModel.loadDealerImage(dealerImageKey: String) {
    when (val result = repository.dealerRepository.findWallet(dealerImageKey)) {
        is ApiResult.Success -> {
            // Only a merchant identity publishes the dealer object. A wallet user identity writes
            // an empty string to the wallet-number source, and any other identity type changes
            // nothing.
            when (val dealerIdentity = result.value.identity) {
                is MerchantDealer -> {
                    merchantDealerSource.value = dealerIdentity
                }
                is WalletDealer -> {
                    dealerWalletNoSource.value = ""
                }
            }
        }
        is ApiResult.Failure -> {
            labelsLoadingSource.value = true
        }
    }
}
