/*
 * Holds the gift result screen's state as LiveData and starts gift requests. requestGift picks one
 * of two coroutines by whether the gift has a serial number. fetchCampaign loads the wallet: on
 * success it flags a wallet refresh and posts the wallet to campaign, and on failure it posts the
 * error. Values are set with postValue, so they can come from any thread.
 */
package jp.elrirel.wallet.presentation.view.reload.gift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.callback.applyAlreadyLotteryLossCoroutine
import app.ui.callback.confirmCoroutine
import kotlinx.coroutines.launch
import jp.elrirel.wallet.model.GiftResultDefines
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.ConfirmResult
import app.model.Gift
import app.model.GiftResult
import app.model.Result2
import app.model.Wallet as Wallet2
import app.usecase.WalletSyncDependencies

private typealias GiftResultEntry = Pair<GiftResultDefines, ConfirmResult>

/**
 * ギフト結果画面のビューモデル。
 */
class GiftResultViewModel(val repository: WalletSyncDependencies) : BaseViewModel() {

    // This stream carries no payload, and unlike the others it is exposed mutable with no
    // read-only view.
    val status = MutableLiveData<Unit>()

    val mutableGiftResult = MutableLiveData<GiftResultEntry>()
    val giftResult: LiveData<GiftResultEntry> = mutableGiftResult

    val mutableDefines = MutableLiveData<Pair<GiftResultDefines, GiftResult?>>()
    val defines: LiveData<Pair<GiftResultDefines, GiftResult?>> = mutableDefines

    val mutableCampaign = MutableLiveData<Wallet2>()
    val campaign: LiveData<Wallet2> = mutableCampaign

    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError

    companion object {

        /**
         * ウォレットを取得し、結果を通知する。
         */
        suspend fun fetchCampaign(viewModel: GiftResultViewModel) =
            when (val result = viewModel.repository.walletRepository.findWallet()) {
                is Result2.Success -> {
                    // The flag is set only on success; a failed lookup leaves it untouched.
                    viewModel.repository.syncService.preferences.setRefreshWalletNeeded(true)
                    viewModel.mutableCampaign.postValue(result.value)
                }
                is Result2.Failure -> {
                    // The activity observes this error stream with the state observer at index 1.
                    viewModel.mutableError.postValue(result.error)
                }
            }
    }

    /** Reloads the wallet and posts it to campaign. */
    suspend fun findWallet() = fetchCampaign(this)

    // For example, serialNo "" goes to applyAlreadyLotteryLossCoroutine and "A12" goes to
    // confirmCoroutine. Both run in this view model's scope and receive it so they can post
    // results.
    fun requestGift(gift: Gift) {
        if (gift.serialNo.isEmpty()) {
            launch { applyAlreadyLotteryLossCoroutine(viewModel = this@GiftResultViewModel, campaign = gift) }
        } else {
            launch { confirmCoroutine(viewModel = this@GiftResultViewModel, campaign = gift) }
        }
    }


}
