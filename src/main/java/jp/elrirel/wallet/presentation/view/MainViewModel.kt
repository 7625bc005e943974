package jp.elrirel.wallet.presentation.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.click.CampaignLoader
import click.CouponLoader
import app.click.DayBalanceLoader
import app.click.EnvironmentLoader
import app.click.ManualLoader
import app.click.NoticeLoader
import app.click.SubCampaignLoader
import app.click.UserRefresher
import app.click.TokenRefreshAction
import jp.elrirel.wallet.model.Campaign
import jp.elrirel.wallet.model.LatestNotice
import jp.elrirel.wallet.model.Manual
import kotlinx.coroutines.launch
import app.util.Logger2
import app.model.ApiErrorHandler
import model.ListItem
import app.model.OverallSetting
import app.model.ProductItem
import app.model.Result
import app.model.Result2
import app.repository.AuthVoucherCode
import app.repository.IsVerifiedPremiumCouponReload
import app.model.User
import app.model.Wallet as Wallet2
import app.usecase.AccountInfoUseCase
import app.usecase.BalanceDependencies
import app.usecase.DailyLimitUseCase
import app.usecase.HealthScoreUseCase
import app.usecase.HomeDependencies
import app.usecase.PointUsageUseCase
import app.usecase.ProfileUseCase
import app.usecase.ServiceDependency
import app.usecase.TimeOperationUseCase

/**
 * Home screen state: loaders are launched with this model as their scope and post results into the
 * mutable LiveData fields below.
 */
class MainViewModel(
    val appComponent: HomeDependencies,
    val noticeUseCase: AccountInfoUseCase,
    val campaignUseCase: ServiceDependency,
    val manualUseCase: HealthScoreUseCase,
    val bannerUseCase: TimeOperationUseCase,
    val rewardUseCase: DailyLimitUseCase,
    val balanceUseCase: BalanceDependencies,
    val couponUseCase: PointUsageUseCase,
    val settingsUseCase: ProfileUseCase
) : BaseViewModel() {


    val mutableAccount = MutableLiveData<Wallet2>()
    val account: LiveData<Wallet2> get() = mutableAccount

    val mutableCoupon = MutableLiveData<User>()
    val coupon: LiveData<User> get() = mutableCoupon
    /** The user loaded by UserRefresher (the same value as coupon), read by MainActivity's checks. */
    val user: LiveData<User> get() = mutableCoupon

    val mutableBalance = MutableLiveData<OverallSetting>()
    val balance: LiveData<OverallSetting> get() = mutableBalance

    /**
     * Emits the latest account and balance together; either side is null until its source has
     * produced a value.
     */
    val statusMediator = MediatorLiveData<Pair<Wallet2?, OverallSetting?>>()

    val mutableNotice = MutableLiveData<LatestNotice>()
    val notice: LiveData<LatestNotice> get() = mutableNotice

    val mutableCampaigns = MutableLiveData<List<Campaign>>()
    val campaigns: LiveData<List<Campaign>> get() = mutableCampaigns

    val mutableSubCampaigns = MutableLiveData<List<Campaign>>()
    val subCampaigns: LiveData<List<Campaign>> get() = mutableSubCampaigns

    val mutableManuals = MutableLiveData<List<Manual>>()
    val manuals: LiveData<List<Manual>> get() = mutableManuals

    val mutableBanners = MutableLiveData<List<ProductItem.Sale>>()
    val banners: LiveData<List<ProductItem.Sale>> get() = mutableBanners

    var items: List<ListItem>? = null

    var selectedIndex: Int? = null

    /** The step counts last saved from the home screen (see SaveStepCountAction). */
    var steps: List<app.model.HealthCareData>? = null

    /** Set when the account page is opened from the wallet button (see ActionClickListener). */
    @JvmField
    var noBalanceFlag = false

    /** True once today's remaining daily amount is zero (see DayBalanceLoader). */
    var tutorialShown = false

    /** Stores whether the manual area is shown on the home screen (ReloadLatestLambda hides it). */
    fun subscribeNotice(visible: Boolean) {
        val preferences = appComponent.accountRepository.preferences
        preferences.sharedPrefsDataSource.setBoolean(preferences.visibleManualAreaOnTopKey, visible)
    }

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = mutableLoading
    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> get() = mutableError
    val mutableRefreshing = MutableLiveData<Boolean>()
    val refreshing: LiveData<Boolean> get() = mutableRefreshing
    val mutableWarning = MutableLiveData<Any>()
    val mutableDialogShown = MutableLiveData<Boolean>()
    val dialogShown: LiveData<Boolean> get() = mutableDialogShown

    val mutableTermsAccepted = MutableLiveData<Boolean>()
    val termsAccepted: LiveData<Boolean> get() = mutableTermsAccepted
    val mutableShowTutorial = MutableLiveData<Boolean>()
    val showTutorial: LiveData<Boolean> get() = mutableShowTutorial
    val mutableNetworkOk = MutableLiveData<Boolean>()
    val networkOk: LiveData<Boolean> get() = mutableNetworkOk
    val mutableUpdateRequired = MutableLiveData<Boolean>()
    val updateRequired: LiveData<Boolean> get() = mutableUpdateRequired
    val mutableMaintenance = MutableLiveData<Boolean>()
    val maintenance: LiveData<Boolean> get() = mutableMaintenance


    val canProceed = MediatorLiveData<Boolean>()

    val mutableOffline: MutableLiveData<Boolean> = MutableLiveData()

    val offline: LiveData<Boolean> get() = mutableOffline

    val pendingMessage = MutableLiveData<String>()
    /** Errors from the loaders, observed by MainActivity to hide its progress helper. */
    val appLock: LiveData<ApiErrorHandler> get() = mutableError
    /** True once the push (popinfo) opt-in has ended, as stored in the app config. */
    val isPushRegistered: Boolean get() = appComponent.pointSettingStore.settings.isOptInEnded
    val pushAvailable = MutableLiveData<Boolean>()
    /** The rally tutorial shows until its screen stores false under this key. */
    val isStartRallyTutorial: Boolean
        get() = appComponent.pointSettingStore.settings.prefs.getBoolean("show_rally_tutorial_key", true)
    /** Whether the wallet may charge premium coupons (see checkPremiumCouponReload); MainEventHandler reads a Boolean. */
    val toastMessage = MutableLiveData<Boolean>()
    /** The environment's premium coupon flag: the home's reload button then checks the voucher first. */
    val usePremiumCoupon = MutableLiveData<Boolean>()

    init {
        // The home card reads both halves, so a pair is given once both have come.
        statusMediator.addSource(account) {
            balance.value?.let { setting -> statusMediator.value = Pair(it, setting) }
        }
        statusMediator.addSource(balance, app.common.DispatchListener(4, this))
        // canProceed (phone authentication needed) is true only when the environment uses phone
        // authentication and the user's phone is not verified. A null user gives false; nothing is
        // published before the flag is known.
        canProceed.addSource(coupon, app.listeners.CallbackDispatcher(1, this))
        // Same rule as the coupon source, re-run when acceptance changes so the result follows
        // whichever input arrived last.
        canProceed.addSource(termsAccepted) {
            val a = coupon.value
            val result = a?.isPhoneVerified == false
            canProceed.value = it && result

        }
    }

    val mutableCashback = MutableLiveData<Boolean>()
    val cashback: LiveData<Boolean> get() = mutableCashback
    /**
     * Posts from a background thread, so observers see the value later on the main thread. Success
     * fills balance and failure fills error.
     */
    suspend fun loadAccount() {
        val response = noticeUseCase.fetchAccountInfo()
        when (response) {
            is Result2.Success -> mutableBalance.postValue(response.value)
            is Result2.Failure -> mutableError.postValue(response.error)
        }

    }

    var initialized = false

    var refreshed = false

    /**
     * Refresh runs here only once per lifecycle creation; onStart handles loads that run on every
     * start.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        isReady.value = appComponent.walletRepository.loadingState.getWalletNo() != null
        refresh()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        // Each loader is launched only while its data is still null, so once it has posted a
        // value, later starts skip it.
        if (this.notice.value == null) {
            Logger2.log("お知らせを取得します。これはトップ表示1回目しか処理しない想定です")
            launch { NoticeLoader(this@MainViewModel).load() }
        }

        if (this.manuals.value == null) {
            launch { ManualLoader(this@MainViewModel).load() }
        }
        if (this.campaigns.value == null) {
            Logger2.log("キャンペーンを取得します。これはトップ表示1回目しか処理しない想定です")
            launch { CampaignLoader(this@MainViewModel).load() }
        }
        // The literal is never empty, so this branch depends only on whether sub-campaigns are
        // already loaded.
        if ("https://banners.example/campaigns/banners/banners_sub.json".isNotEmpty() && subCampaigns.value == null) {
            Logger2.log("サブキャンペーン情報を取得します。これはトップ表示1回目しか処理しない想定です")
            launch { SubCampaignLoader(this@MainViewModel).load() }
        } else {
            mutableSubCampaigns.postValue(null)
        }
        // Loaded at an earlier start: kept (of two posts before the main thread runs, only the last is delivered)
        subCampaigns.value?.let { mutableSubCampaigns.postValue(it) }

        // Banners are cleared on every start.
        mutableBanners.postValue(null)
        // and loaded again: the public coupons of the home's coupon card
        launch {
            val result = balanceUseCase.findAllPublicCoupons()
            if (result is Result2.Success) mutableBanners.postValue(result.value)
        }

        // Unlike the loaders above, the environment check runs on every start.
        launch { EnvironmentLoader(this@MainViewModel).load() }
        // Back from a screen whose payment, transfer or reload marked the wallet as changed: load it again
        if (appComponent.walletRepository.loadingState.isRefreshWalletNeeded) refreshHomeScreen()


    }

    /**
     * Stops the mediator from holding its sources once the model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        statusMediator.removeSource(account)
        statusMediator.removeSource(balance)
    }

    fun refresh() {
        Logger2.log("リフレッシュを実行します。")
        // Returns while a refresh is marked as running.
        if (refreshing.value == true) {
            return
        }
        if (refreshed) return
        val preferences = appComponent.walletRepository.loadingState
        // The stored "refresh wallet needed" flag, read with false as its default, picks whether
        // the wallet or the user is loaded; balance and day balance load in both cases.
        if (preferences.isRefreshWalletNeeded) {
            launch(block = CouponLoader(this))
        } else {
            launch { UserRefresher(this@MainViewModel).refresh() }
        }
        launch { loadAccount() }
        launch { DayBalanceLoader(this@MainViewModel).load() }
        // Later calls are skipped until a caller clears refreshed (see refreshHomeScreen).
        refreshed = true
    }

    /** Loads the home screen data again (after the latest notice has been handled). */
    fun refreshHomeScreen() {
        refreshed = false
        refresh()
    }

    /** Refreshes the login token, then the user (see TokenRefreshAction). */
    fun tokenRefresh() {
        launch { TokenRefreshAction(this@MainViewModel)() }
    }

    fun launchUserRefresh() {
        launch { UserRefresher(this@MainViewModel).refresh() }
    }

    /** Set once the local data is removed after quitting the account; MainActivity then leaves. */
    val mutableLocalDataRemoved: MutableLiveData<Boolean> get() = mutableMaintenance

    /**
     * True when a wallet is stored for this app; MainActivity then loads the wallet, push token and
     * home data, and otherwise goes back to the splash screen.
     */
    val isReady = MutableLiveData<Boolean>()

    /** True once the email address of the launch link's token is verified (see VerifyEmailTokenAction). */
    val isEmailVerified = MutableLiveData<Boolean>()

    /**
     * Checks a premium coupon voucher code: when accepted, the home loads the wallet it charged and
     * cashback turns true (MainActivity opens the reload selection); otherwise the error is published.
     */
    fun submitCode(code: String) {
        launch {
            val repository = settingsUseCase.profileApi
            when (val result = repository.execWithCompleteArgWalletNo("バウチャーコード認証", AuthVoucherCode(code, repository))) {
                is Result.Empty -> { refreshHomeScreen(); mutableCashback.value = true }
                is Result.Failure -> mutableError.value = result.value
            }
        }
    }

    /**
     * Asks whether the wallet may charge premium coupons: true opens the reload selection, false
     * asks for a voucher code (MainEventHandler); an error is published.
     */
    fun checkPremiumCouponReload() {
        launch {
            val repository = settingsUseCase.profileApi
            when (val result = repository.execWithResultArgWalletNo("プレミアムクーポンチャージ可否の取得", IsVerifiedPremiumCouponReload(repository))) {
                is Result2.Success -> toastMessage.value = result.value
                is Result2.Failure -> mutableError.value = result.error
            }
        }
    }
}
