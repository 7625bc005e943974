/*
 * Holds the results of QR reading as LiveData for QrReaderActivity to observe, and gives reading
 * code the mutable objects and services it writes with. Each result has a private MutableLiveData
 * and a public read-only LiveData view of the same object. A second group of getters hands out
 * those same mutable objects under other names, plus the transfer use case, payment dependencies
 * and two repositories taken from injected use cases.
 */
package jp.elrirel.wallet.presentation.view.qr

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.CurrentCampaignQrInfo
import app.model.MerchantKeyInfo
import app.model.PaymentCode
import app.model.UtilityBills
import app.model.Wallet as Wallet2
import app.usecase.NotificationDependency
import app.usecase.PaymentDependencies
import app.usecase.ShopUseCase
import app.usecase.TimeOperationUseCase
import app.usecase.TransferUseCase2
import jp.elrirel.wallet.presentation.view.BaseViewModel

class QrReaderViewModel(
    private val context: Context,
    private val transferUseCase: TransferUseCase2,
    private val paymentDependencies: PaymentDependencies,
    private val shopUseCase: ShopUseCase,
    private val notificationDependency: NotificationDependency,
    private val timeOperationUseCase: TimeOperationUseCase
) : BaseViewModel() {

    /**
     * Every public LiveData below is the same object as its private MutableLiveData, typed
     * read-only, so observers cannot post values through it.
     */
    private val _walletPair = MutableLiveData<Pair<Wallet2, Wallet2>>()
    val walletPair: LiveData<Pair<Wallet2, Wallet2>> = _walletPair
    private val _walletMerchant = MutableLiveData<Pair<Wallet2, MerchantKeyInfo>>()
    val walletMerchant: LiveData<Pair<Wallet2, MerchantKeyInfo>> = _walletMerchant
    private val _prepaidCard = MutableLiveData<PaymentCode.PrepaidCardCode>()
    val prepaidCard: LiveData<PaymentCode.PrepaidCardCode> = _prepaidCard
    private val _giftCode = MutableLiveData<PaymentCode.GiftCode>()
    val giftCode: LiveData<PaymentCode.GiftCode> = _giftCode
    private val _utilityBills = MutableLiveData<UtilityBills>()
    val utilityBills: LiveData<UtilityBills> = _utilityBills
    private val _urlPaymentCode = MutableLiveData<PaymentCode.UrlPaymentCode>()
    val urlPaymentCode: LiveData<PaymentCode.UrlPaymentCode> = _urlPaymentCode
    private val _readingFlag = MutableLiveData<Boolean>()
    val readingFlag: LiveData<Boolean> = _readingFlag
    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message
    private val _campaignInfo = MutableLiveData<CurrentCampaignQrInfo>()
    val campaignInfo: LiveData<CurrentCampaignQrInfo> = _campaignInfo
    private val _successFlag = MutableLiveData<Boolean>()
    val successFlag: LiveData<Boolean> = _successFlag
    private val _apiError = MutableLiveData<ApiErrorHandler>()
    val apiError: LiveData<ApiErrorHandler> = _apiError
    /**
     * Starts null and is not set anywhere in this class, so anyone reading it must handle null.
     */
    var paymentCode: PaymentCode? = null


    // The names the reading flows (app.qrreader.Find*Flow) write under.
    val useCase: TransferUseCase2 get() = transferUseCase
    val dependencies: PaymentDependencies get() = paymentDependencies
    /**
     * Each alias returns the very instance held in the matching private field, so a value posted
     * through walletResult reaches observers of walletPair; successFlag has no alias here.
     */
    val walletResult: MutableLiveData<Pair<Wallet2, Wallet2>> get() = _walletPair
    val pairResult: MutableLiveData<Pair<Wallet2, MerchantKeyInfo>> get() = _walletMerchant
    val utilityBillResult: MutableLiveData<UtilityBills> get() = _utilityBills
    val errorEvent: MutableLiveData<ApiErrorHandler> get() = _apiError
    val prepaidCardResult: MutableLiveData<PaymentCode.PrepaidCardCode> get() = _prepaidCard
    val giftCodeResult: MutableLiveData<PaymentCode.GiftCode> get() = _giftCode
    val urlPaymentCodeResult: MutableLiveData<PaymentCode.UrlPaymentCode> get() = _urlPaymentCode
    val readingFlagResult: MutableLiveData<Boolean> get() = _readingFlag
    val messageResult: MutableLiveData<String> get() = _message
    val campaignInfoResult: MutableLiveData<CurrentCampaignQrInfo> get() = _campaignInfo
    /**
     * Both are read again from the injected objects on each access rather than cached.
     */
    val sevenBankRepository get() = shopUseCase.shopApi
    val campaignQrRepository get() = notificationDependency.notificationService

    /** The operation (bill payment, Seven Bank ATM charge) starts with the code read. */
    fun recordOperationStart() = timeOperationUseCase.recordOperationStart()
}
