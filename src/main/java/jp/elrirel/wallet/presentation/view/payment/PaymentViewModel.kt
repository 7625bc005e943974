package jp.elrirel.wallet.presentation.view.payment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.m
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import logging.DebugLog
import model.CouponList
import model.PaymentInfo
import model.PaymentItem
import model.PaymentOption
import model.PaymentPlace
import model.PaymentResult
import model.WalletList
import paymentflow.PaymentLoadTask
import paymentflow.PaymentRefreshTask
import repository.AtelierSnapshotProvider
import repository.HistoryRepository
import repository.PaymentRepository
import repository.WalletRepository
import state.ErrorState
import util.MergedObserver
import util.MergedSourceObserver
import util.SingleLiveEvent

class PaymentViewModel(
    val context: Context,
    val walletRepository: WalletRepository,
    val historyRepository: HistoryRepository,
    val paymentRepository: PaymentRepository,
    val initialAtelierSnapshotProvider: AtelierSnapshotProvider
) : BaseViewModel() {
    var paymentConfig: PaymentPlace.Config? = null

    var paymentCode: String? = null

    var paymentInfo: PaymentInfo? = null

    val walletsSource: MutableLiveData<WalletList> = MutableLiveData()
    val couponsSource: MutableLiveData<CouponList> = MutableLiveData()

    val walletsAndCoupons: MediatorLiveData<Pair<WalletList, CouponList>> = MediatorLiveData()

    val mutableIsLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val mutableInputAmount: MutableLiveData<Long> = MutableLiveData()
    val inputAmount: LiveData<Long> = mutableInputAmount

    val mutableIsInputEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val isInputEnabled: LiveData<Boolean> = mutableIsInputEnabled

    val mutableIsPayable: MutableLiveData<Boolean> = MutableLiveData()
    val isPayable: LiveData<Boolean> = mutableIsPayable

    /**
     * Options go out as a single event, so an observer that attaches later does not get an old
     * list again.
     */
    val mutablePaymentOptions: SingleLiveEvent<List<PaymentOption>> = SingleLiveEvent()
    val paymentOptions: LiveData<List<PaymentOption>> = mutablePaymentOptions

    val mutableQrCode: MutableLiveData<ByteArray> = MutableLiveData()
    val qrCode: LiveData<ByteArray> = mutableQrCode
    val mutableErrorState: MutableLiveData<ErrorState> = MutableLiveData()
    val errorState: LiveData<ErrorState> = mutableErrorState
    val mutablePaymentResultEvent: SingleLiveEvent<PaymentResult> = SingleLiveEvent()
    val paymentResultEvent: LiveData<PaymentResult> = mutablePaymentResultEvent

    val mutableIsProcessing: MutableLiveData<Boolean> = MutableLiveData()
    val isProcessing: LiveData<Boolean> = mutableIsProcessing

    val mutableIsFinished: MutableLiveData<Boolean> = MutableLiveData()
    val isFinished: LiveData<Boolean> = mutableIsFinished

    val mutablePaymentResult: MutableLiveData<PaymentResult> = MutableLiveData()
    val paymentResult: LiveData<PaymentResult> = mutablePaymentResult

    val mutableUsedItems: MutableLiveData<Pair<List<PaymentItem>, Boolean>> = MutableLiveData()
    val usedItems: LiveData<Pair<List<PaymentItem>, Boolean>> = mutableUsedItems

    val mutableTotals: MutableLiveData<Pair<Long, Int>> = MutableLiveData()
    val totals: LiveData<Pair<Long, Int>> = mutableTotals

    init {
        // walletsAndCoupons listens to both sources, so a change to either one can publish a new
        // pair.
        walletsAndCoupons.addSource(walletsSource, MergedObserver(29, this))
        walletsAndCoupons.addSource(couponsSource, MergedSourceObserver(26, this))
        // Loading starts as soon as the view model is created, before any screen observes it.
        launch(block = PaymentLoadTask(this, null))
    }

    override fun b(owner: m) {
        // Each call launches a new refresh task; runs that overlap are not merged.
        launch(block = PaymentRefreshTask(this, null))
    }

    fun presetAmount(): Long {
        // With no config loaded, the preset amount is 0, which the input screen treats as no
        // preset.
        return paymentConfig?.amount() ?: 0L
    }

    fun maxAmount(): Long {
        // Returns 0 when there is no config, no "orLess" key, or a value that does not parse as a
        // Long. Callers cannot tell "no limit" apart from a limit of 0.
        val overLimit = paymentConfig?.conditions ?: return 0L
        if (!overLimit.containsKey("orLess")) {
            return 0L
        }

        return overLimit["orLess"]?.toLongOrNull()
            ?: 0L
    }

    fun minAmount(): Long {
        // Same rule as maxAmount for the "orMore" key: "1000" gives 1000, while a missing key or
        // "abc" gives 0.
        val overLimit = paymentConfig?.conditions ?: return 0L
        if (!overLimit.containsKey("orMore")) {
            return 0L
        }

        return overLimit["orMore"]?.toLongOrNull()
            ?: 0L
    }

    fun updateInputAmount(amount: Long) {
        DebugLog.d("    入力した支払い金額 $amount")
        val updatedPaymentInfoValue = paymentInfo
        // Without a loaded paymentInfo the amount is dropped: nothing is stored or posted.
        if (updatedPaymentInfoValue != null) {
            // The amount is changed on paymentInfo itself before being posted, so readers of
            // paymentInfo see it right away, while LiveData observers get it later on the main
            // thread.
            updatedPaymentInfoValue.updateAmount(amount)
            mutableInputAmount.postValue(amount)
            publishPaymentInfo(updatedPaymentInfoValue, info = true)
        }
    }

    fun isAmountFixed(): Boolean {
        return paymentConfig?.isAmountFixed() ?: false
    }

    fun publishPaymentInfo(updatedPaymentInfoValue: PaymentInfo, info: Boolean) {
        // postValue delivers later on the main thread; when several posts come before delivery,
        // observers see only the newest value.
        mutableUsedItems.postValue(Pair(updatedPaymentInfoValue.items(), info))
        mutableTotals.postValue(Pair(updatedPaymentInfoValue.totalAmount(), updatedPaymentInfoValue.totalCount()))

        // paymentInfo is read again from the field rather than the parameter, so isPayable is
        // based on the stored info and is not posted when that field is null.
        val updatedPaymentInfoModel = paymentInfo
        if (updatedPaymentInfoModel != null) {
            if (updatedPaymentInfoModel.canPay()) {
                DebugLog.d("    支払い可能な状態になりました")
                mutableIsPayable.postValue(true)
            }
            else {
                DebugLog.d("    支払い可能な状態ではありません")
                mutableIsPayable.postValue(false)
            }
        }
    }
}
