/*
 * Backs the transfer-method select screen with LiveData that the view observes. Each start reloads
 * the latest transfer histories. read() looks up a destination wallet number and publishes the
 * pair of wallets it finds. prepareTransfer turns the selected request and two wallets into a
 * Transfer. That Transfer's favorite flag comes from the loaded histories, so a transfer prepared
 * before the first load finishes carries a null flag. Failures from both loads go to error, and
 * results that are neither success nor failure are dropped.
 */
package jp.elrirel.wallet.presentation.view.remittance.transfer

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.Result2 as Result
import app.model.Transfer
import app.model.TransferHistory
import app.model.TransferRequest
import app.model.Wallet
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.util.Logger2 as Logger
import app.usecase.DailyLimitUseCase
import app.usecase.TimeOperationUseCase
import app.usecase.TransferUseCase

class TransferSelectViewModel(
    val transferUseCase: TransferUseCase,
    val timeOperationUseCase: TimeOperationUseCase,
    val dailyLimitUseCase: DailyLimitUseCase,
) : BaseViewModel() {

    var selectedAccount: TransferRequest? = null
    private val coinWalletNo: String by lazy { transferUseCase.walletRepository.sharedPrefsDataSource.getWalletNo() ?: error("コイン送付 walletNoがnullです。プログラムバグの可能性があります。") }

    val latestHistories = MutableLiveData<List<TransferHistory>>()
    /**
     * Read-only view of latestHistories; prepareTransfer reads its current value instead of
     * observing it.
     */
    val histories: LiveData<List<TransferHistory>> = latestHistories

    private val _walletPair = MutableLiveData<Pair<Wallet, Wallet>>()
    val walletPair: LiveData<Pair<Wallet, Wallet>> = _walletPair
    /** The wallets [read] found for the transfer being prepared: [walletPair] as the select list reads it. */
    val prepareResult: LiveData<Pair<Wallet, Wallet>> get() = walletPair

    private val _transfer = MutableLiveData<Transfer>()
    val transfer: LiveData<Transfer> = _transfer

    private val _isReady = MutableLiveData<Boolean>()
    val isReady: LiveData<Boolean> = _isReady

    private val _error = MutableLiveData<ApiErrorHandler>()
    val error: MutableLiveData<ApiErrorHandler> = _error

    /**
     * True when today's usage limit is used up; a deep-link transfer stops there.
     */
    val reachDayUsageLimit = MutableLiveData<Boolean>()

    override fun onStart(owner: LifecycleOwner) {
        launch {
            val result = transferUseCase.getLatestHistory()
            if (result is Result.Success) {
                latestHistories.postValue(result.value)
            } else if (result is Result.Failure) {
                _error.postValue(result.error)
            }
        }
    }

    fun setPendingWallet(wallets: Pair<Wallet, Wallet>?) {
        // Sets the value synchronously, so it must be called on the main thread; passing null
        // hands null to observers.
        _walletPair.value = wallets
    }

    fun setPendingTarget(transfer: Transfer?) {
        _transfer.value = transfer
    }

    /** [prepareTransfer] under the name the wallet-pair callbacks call. */
    fun startTransfer(myWallet: Wallet, toWallet: Wallet) = prepareTransfer(myWallet, toWallet)

    fun prepareTransfer(myWallet: Wallet, toWallet: Wallet) {
        // With no selectedAccount the amount is 0, so canTransfer below becomes false.
        val amount = selectedAccount?.amount ?: 0L
        val targetWalletNo = toWallet.no
        val targetName = toWallet.identity.name()
        // Throws if balances is null or if no balance is enabled; otherwise the first enabled
        // balance funds the transfer.
        val fromBalance = myWallet.balances!!.first { it.isEnabled }
        val message = selectedAccount?.message
        val canTransfer = amount > 0
        // Null until histories have loaded; false when no favorite entry has the target's wallet
        // number.
        val isFavorite = histories.value?.filter { it.favorite }?.any { it.walletNo == toWallet.no }

        val transfer = Transfer(
            toWalletNo = targetWalletNo,
            nickName = targetName,
            holdBalance = fromBalance,
            message = message,
            inputAmount = amount,
            isBillingRequest = canTransfer,
            isFavorite = isFavorite
        )
        // Posted, so this may run off the main thread, and observers receive it on a later
        // main-loop pass.
        _transfer.postValue(transfer)
    }

    fun read(toWalletNo: String) {
        launch {
            val result = transferUseCase.findWallet(toWalletNo)
            if (result is Result.Success) {
                // The operation start time is written only after a successful lookup, and before
                // the pair is published.
                timeOperationUseCase.recordOperationStart()
                Logger.log("コイン送付方法選択 業務開始時刻の書き込みに成功しました。")
                _walletPair.postValue(result.value)
            } else if (result is Result.Failure) {
                _error.postValue(result.error)
            }
        }
    }
}
