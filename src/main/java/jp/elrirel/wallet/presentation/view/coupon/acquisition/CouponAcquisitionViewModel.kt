/*
 * Backs the coupon acquisition screen: it holds the wallet and the chosen coupon detail, and joins
 * them into one pair through a mediator fed by two sources registered at construction. When the
 * user applies a coupon with a count, applyCoupon writes the pay amount into selectedCoupon and
 * then calls updatePayableState, which publishes the points, amounts and pay flag. selectedCoupon
 * must be set before applyCoupon does anything.
 */
package jp.elrirel.wallet.presentation.view.coupon.acquisition

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner as m
import androidx.lifecycle.MediatorLiveData as q_2
import androidx.lifecycle.MutableLiveData as r_2
import app.common.DispatchListener
import app.coupon.acquisition.prepareForPaymentSound
import kotlinx.coroutines.launch
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.listeners.TaggedCallback
import app.util.Logger2
import app.model.ApiErrorHandler
import app.model.Balance2
import app.model.PaymentAmounts
import app.model.ProductItem
import app.model.Wallet as Wallet2
import app.platform.PaymentCompleteEvent
import app.usecase.BalanceDependencies
import app.usecase.PointUsageUseCase
import app.usecase.TimeOperationUseCase

class CouponAcquisitionViewModel(
    val context: Context,
    val couponRepository: BalanceDependencies,
    val userRepository: PointUsageUseCase,
    val paymentRepository: TimeOperationUseCase
) : BaseViewModel() {

    /**
     * Stays null until assigned from outside; while null, applyCoupon does nothing and
     * updatePayableState leaves canPay untouched.
     */
    @JvmField
    var selectedCoupon = null as PaymentAmounts?

    @JvmField
    val couponLiveData = r_2<Wallet2>()
    @JvmField
    val selectedCouponLiveData = r_2<ProductItem.Detail>()

    /**
     * Pairs the wallet with the coupon detail; it is fed only by the two sources added in init.
     */
    @JvmField
    val mediatorResult = q_2<Pair<Wallet2, ProductItem.Detail>>()
    @JvmField
    val qrCodeDataLiveData = r_2<ByteArray?>()
    /**
     * Each read-only property below returns the same object as the writable field above it.
     */
    val qrCodeData: LiveData<ByteArray?> = qrCodeDataLiveData


    @JvmField
    val amountLiveData = r_2<Long?>()
    val amount: LiveData<Long?> = amountLiveData

    @JvmField
    val isAvailableLiveData = r_2<Boolean>()
    val isAvailable: LiveData<Boolean> = isAvailableLiveData

    @JvmField
    val canPayLiveData = r_2<Boolean>()
    val canPay: LiveData<Boolean> = canPayLiveData

    @JvmField
    val detailLiveData = r_2<PaymentCompleteEvent>()
    val detail: LiveData<PaymentCompleteEvent> = detailLiveData
    @JvmField
    val stateLiveData = r_2<ApiErrorHandler>()
    val state: LiveData<ApiErrorHandler> = stateLiveData
    @JvmField
    val loadingLiveData = r_2<Boolean>()
    val loading: LiveData<Boolean> = loadingLiveData
    @JvmField
    val errorLiveData = r_2<Boolean>()
    val error: LiveData<Boolean> = errorLiveData
    @JvmField
    val couponListLiveData = r_2<ApiErrorHandler>()
    val couponList: LiveData<ApiErrorHandler> = couponListLiveData

    @JvmField
    val payableLiveData = r_2<Pair<List<Balance2>, Boolean>>()
    val payable: LiveData<Pair<List<Balance2>, Boolean>> = payableLiveData
    @JvmField
    val amountInfoLiveData = r_2<Pair<Long, Int>>()
    val amountInfo: LiveData<Pair<Long, Int>> = amountInfoLiveData

    /** The names the screen's dispatchers use for the wallet, the coupon detail and their pair. */
    val account: LiveData<Wallet2> get() = couponLiveData
    /**
     * productDetail and selectedProduct are the same live data, and acquisitionNum is amount under
     * another name.
     */
    val productDetail: LiveData<ProductItem.Detail> get() = selectedCouponLiveData
    val acquisitionNum: LiveData<Long?> get() = amount
    val selectedProduct: LiveData<ProductItem.Detail> get() = selectedCouponLiveData
    /**
     * walletWithDetail and acquireResult both return mediatorResult, and keep its mediator type so
     * callers can still add sources.
     */
    val walletWithDetail: q_2<Pair<Wallet2, ProductItem.Detail>> get() = mediatorResult
    val acquireResult: q_2<Pair<Wallet2, ProductItem.Detail>> get() = mediatorResult

    init {
        // Each source is added once, at construction; adding the same source again with a
        // different observer would make the mediator throw.
        mediatorResult.addSource(
            couponLiveData,
            TaggedCallback(11, this)
        )
        mediatorResult.addSource(
            selectedCouponLiveData,
            DispatchListener(15, this)
        )
    }

    override fun onStart(owner: m) {
        // Runs on every start of the observed owner, so the preparation coroutine can be launched
        // more than once.
        launch { prepareForPaymentSound(this@CouponAcquisitionViewModel) }
    }

    /**
     * The pay amount is price times count; for example, price 300 and crrentAmount 2 store 600 in
     * the selected coupon's inputPayAmount.
     */
    fun applyCoupon(coupon: ProductItem.Detail, crrentAmount: Long) {
        selectedCoupon?.let { data ->
            data.inputPayAmount = coupon.price * crrentAmount
            amountLiveData.setValue(crrentAmount)
            // Always passes true, which only becomes the second half of the payable pair.
            updatePayableState(data, true)
        }
    }

    // 支払い可能かどうかを反映する
    fun updatePayableState(coupon: PaymentAmounts, canPay: Boolean) {
        payableLiveData.setValue(Pair(coupon.points, canPay))
        // amountInfo carries the total from sumAmounts and the coupon's percent.
        amountInfoLiveData.setValue(Pair(coupon.sumAmounts(), coupon.percent))

        // payable and amountInfo are already published before this return, so a null
        // selectedCoupon updates them but not canPay.
        val current = selectedCoupon ?: return
        // The pay flag comes from selectedCoupon's status, not from the coupon or canPay
        // arguments.
        if (current.isStatusOk()) {
            Logger2.debug("    支払い可能な状態になりました")
            canPayLiveData.setValue(true)
        } else {
            Logger2.debug("    支払い可能な状態ではありません")
            canPayLiveData.setValue(false)
        }
    }
}
