package jp.elrirel.wallet.presentation.view.payment

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner as m
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.util.Logger2 as DebugLog
import app.model.Merchant2 as CouponList
import app.model.PaymentAmounts as PaymentInfo
import app.model.Balance2 as PaymentItem
import app.model.PaymentHistory as PaymentOption
import model.PaymentPlace
import app.model.ApiErrorHandler as PaymentResult
import app.model.Wallet as WalletList
import paymentflow.PaymentLoadTask
import paymentflow.PaymentRefreshTask
import repository.AtelierSnapshotProvider
import app.repository.TransactionHistoryRepository as HistoryRepository
import app.repository.PaymentRepository
import app.repository.WalletRepository
import app.model.ApiErrorHandler as ErrorState
import app.listeners.CallbackDispatcher as MergedObserver
import app.listeners.TaggedCallback as MergedSourceObserver
import app.listeners.SingleEventLiveData as SingleLiveEvent
import app.handlers.ExecDummyPayCoroutine
import app.handlers.ExecPaymentCoroutine
import app.handlers.InitializeCoroutine
import app.handlers.IsReachDayUsageLimitCoroutine
import app.model.PaymentCode
import app.model.PaymentHistory
import app.platform.PaymentCompleteEvent
import app.model.Result2
import app.usecase.DailyLimitUseCase
import app.usecase.PointUsageUseCase
import app.usecase.SettlementUseCase

class PaymentViewModel(
    val context: Context,
    val walletRepository: WalletRepository,
    val historyRepository: HistoryRepository,
    val paymentRepository: PaymentRepository,
    val initialAtelierSnapshotProvider: AtelierSnapshotProvider,
    val settlementUseCase: SettlementUseCase,
    val pointUsageUseCase: PointUsageUseCase,
    val dailyLimitUseCase: DailyLimitUseCase,
) : BaseViewModel() {
    var paymentConfig: PaymentPlace.Config? = null

    var paymentCode: String? = null

    var paymentInfo: PaymentInfo? get() = paymentAmounts; set(value) { paymentAmounts = value }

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

    override fun onStart(owner: m) {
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

    // The state below is what the payment steps (app.handlers) fill and the payment screens read,
    // under the names they use. Where several names mean one value, one holds it and the others
    // read it.

    /** The wallet that pays (walletsSource). */
    @JvmField
    val wallet: MutableLiveData<WalletList> = walletsSource
    val walletLiveData: MutableLiveData<WalletList> get() = walletsSource
    val balanceLiveData: MutableLiveData<WalletList> get() = walletsSource

    /** The merchant paid (couponsSource). */
    @JvmField
    val merchant: MutableLiveData<CouponList> = couponsSource
    val merchantLiveData: MutableLiveData<CouponList> get() = couponsSource
    val merchantSource: MutableLiveData<CouponList> get() = couponsSource
    val onDoneLiveData: MutableLiveData<CouponList> get() = couponsSource

    /** The wallet and the merchant, once both are known (walletsAndCoupons). */
    @JvmField
    val walletWithMerchant: MediatorLiveData<Pair<WalletList, CouponList>> = walletsAndCoupons
    val pairSource: MediatorLiveData<Pair<WalletList, CouponList>> get() = walletsAndCoupons
    val payParameterEvent: LiveData<Pair<WalletList, CouponList>> get() = walletsAndCoupons

    /** The amounts to pay with, made when the wallet and merchant are first known (paymentInfo). */
    @JvmField
    var paymentAmounts: PaymentInfo? = null
    var amounts: PaymentInfo? get() = paymentAmounts; set(value) { paymentAmounts = value }
    val paymentParameters: PaymentInfo?
        @JvmName("paymentParameters") get() = paymentAmounts

    /** The balances the amounts use, and whether the list is shown again (usedItems). */
    @JvmField
    val balanceDetails: MutableLiveData<Pair<List<PaymentItem>, Boolean>> = mutableUsedItems
    val adjustLimitEvent: LiveData<Pair<List<PaymentItem>, Boolean>> get() = mutableUsedItems

    /** The sum chosen and its rate in percent to the amount to pay (totals). */
    @JvmField
    val paymentSummary: MutableLiveData<Pair<Long, Int>> = mutableTotals
    val invalidAmountEvent: LiveData<Pair<Long, Int>> get() = mutableTotals

    /** Whether the amounts can pay (isPayable). */
    val payParametersEvent: LiveData<Boolean> get() = mutableIsPayable

    /** The amount entered (inputAmount). */
    val payAmountLiveData: MutableLiveData<Long> get() = mutableInputAmount
    val adjustToOneYenEvent: LiveData<Long> get() = mutableInputAmount

    /** Whether the amount entered is kept fixed. */
    val amountFixedLiveData = MutableLiveData<Boolean>()

    /** The point use setting of the user (isInputEnabled). */
    val usePointLiveData: MutableLiveData<Boolean> get() = mutableIsInputEnabled
    val userLiveData: MutableLiveData<Boolean> get() = mutableIsInputEnabled

    /** The payments made from this device, newest last (paymentOptions). */
    @JvmField
    val paymentHistories: MutableLiveData<List<PaymentHistory>> = mutablePaymentOptions
    val historyLiveData: MutableLiveData<List<PaymentHistory>> get() = mutablePaymentOptions

    /** The payment sound, null when it could not be fetched. */
    val paymentSoundLiveData = MutableLiveData<ByteArray?>()
    val incrementParameterEvent: LiveData<ByteArray?> get() = paymentSoundLiveData

    /** Starting, reading or sending the payment failed (paymentResultEvent, delivered once). */
    val errorLiveData: MutableLiveData<PaymentResult> get() = mutablePaymentResultEvent
    val spaIncrementParameterEvent: LiveData<PaymentResult> get() = mutablePaymentResultEvent

    /** The finished payment. */
    val paymentCompleteEvent = MutableLiveData<PaymentCompleteEvent>()
    val payCompleteEvent: LiveData<PaymentCompleteEvent> get() = paymentCompleteEvent

    /** The comment on the finished payment was sent. */
    val commentSentLiveData = MutableLiveData<Boolean>()
    val spaPayParameterEvent: LiveData<Boolean> get() = commentSentLiveData

    /** Sending the comment failed (paymentResult). */
    val commentErrorLiveData: MutableLiveData<PaymentResult> get() = mutablePaymentResult
    val spaPayCompleteEvent: LiveData<PaymentResult> get() = mutablePaymentResult

    /** The operation time-out has passed. */
    val timeoutLiveData = MutableLiveData<Boolean>()
    val failedLiveData: LiveData<Boolean> get() = timeoutLiveData

    /** Whether the daily payment limit is used up (isLoading). */
    val reachDayUsageLimit: MutableLiveData<Boolean> get() = mutableIsLoading

    /** The scanned payment code (its settings are paymentConfig). */
    var selectedPayment: PaymentCode.NormalCode?
        get() = paymentConfig?.code
        set(value) {
            paymentConfig = value?.let { PaymentPlace.Config(it) }
        }

    /** The key code of the payment, which the payment request sends. */
    var paymentId: String? = null
    var keyCode: String? get() = paymentId; set(value) { paymentId = value }

    /** Reads the point use setting, which the in-app start puts into the wallet. */
    val initializeUseCase: suspend () -> Result2<Boolean> get() = pointUsageUseCase::getPointUsageSetting

    /** In-app start from a scanned code: keeps the code, key code, wallet and merchant. */
    fun initialize(code: PaymentCode.NormalCode, keyCode: String, wallet: WalletList, merchant: CouponList) {
        launch { InitializeCoroutine(this@PaymentViewModel, code, keyCode, wallet, merchant)() }
    }

    /** Reads whether the daily payment limit is used up (reachDayUsageLimit). */
    fun isReachDayUsageLimit() {
        launch { IsReachDayUsageLimitCoroutine(this@PaymentViewModel)() }
    }

    /** The amounts to pay with; null until the wallet and merchant are known. */
    fun getPaymentParameters(): PaymentInfo? = paymentAmounts

    /** Publishes the current amounts again when the screen comes back. */
    fun refresh() {
        launch(block = PaymentRefreshTask(this, null))
    }

    /** Pays the amounts; a practice code only waits and completes without paying. */
    fun execPayment() {
        launch {
            if (isPracticeMode()) ExecDummyPayCoroutine(this@PaymentViewModel).invoke()
            else ExecPaymentCoroutine(this@PaymentViewModel)()
        }
    }

    /** Whether the scanned code is a practice code. */
    fun isPracticeMode(): Boolean = selectedPayment?.isPractice ?: false

    /** Whether the amount confirm step goes unlogged: true for a practice code, as for the completion. */
    fun isValid(): Boolean = isPracticeMode()

    fun fixedAmount(): Long = presetAmount()

    fun getPresetAmount(): Long = presetAmount()

    fun lowerLimitAmount(): Long = minAmount()

    fun getMinAmount(): Long = minAmount()

    fun upperLimitAmount(): Long = maxAmount()

    fun getMaxAmount(): Long = maxAmount()

    fun updateInputPayAmount(amount: Long) = updateInputAmount(amount)

    /** Publishes the amounts; showItems says whether the balance list is shown again. */
    fun updatePaymentParameters(amounts: PaymentInfo, showItems: Boolean) = publishPaymentInfo(amounts, showItems)

    fun updatePayableState(amounts: PaymentInfo, showItems: Boolean) = publishPaymentInfo(amounts, showItems)
}
