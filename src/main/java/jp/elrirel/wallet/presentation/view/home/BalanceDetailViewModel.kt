/*
 * Loads usage limits and the available balance when the observing lifecycle is created, and
 * publishes them through LiveData for the balance detail screen. onCreate creates both deferred
 * requests, awaits the limits first, stores the first limit of usage unit 1 and of usage unit 2,
 * and only then awaits the balance. An empty limit list or a failed limit request returns early,
 * so the balance is never published in that case. combinedData pairs the balance with the unit-2
 * limit amount, each source updating its own half. limitWithBalance re-feeds the current unit-2
 * limit to a tagged callback whenever the balance changes.
 */
package jp.elrirel.wallet.presentation.view.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import coroutines.CoroutineLauncher
import app.model.ApiErrorHandler
import app.model.Result2
import app.model.UsageLimit2
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.util.Logger2
import app.listeners.TaggedCallback
import kotlin.Pair as Pair2
import app.usecase.DailyLimitUseCase
import app.usecase.ProfileUseCase

class BalanceDetailViewModel constructor(
    private val repository: DailyLimitUseCase,
    profileUseCase: ProfileUseCase
) : BaseViewModel() {

    /**
     * 利用単位が1の利用上限情報
     */
    private val _dayLimitData: MutableLiveData<UsageLimit2> = MutableLiveData<UsageLimit2>()
    /**
     * This is the same instance as _dayLimitData. It can carry null when no limit has usage unit
     * 1.
     */
    val dayLimit: MutableLiveData<UsageLimit2> = _dayLimitData

    /**
     * 利用単位が2の利用上限情報
     */
    private val _monthLimitData: MutableLiveData<UsageLimit2> = MutableLiveData<UsageLimit2>()
    val monthLimit: MutableLiveData<UsageLimit2> = _monthLimitData

    /**
     * 残高詳細画面の残存利用可能金額情報
     */
    private val _availableBalanceData: MutableLiveData<Long> = MutableLiveData<Long>()

    /**
     * 残高詳細画面の複合情報
     */
    val combinedData: MediatorLiveData<Pair2<Long?, Long?>> = MediatorLiveData()

    val errorData: MutableLiveData<Any> = MutableLiveData<Any>()

    /** The available balance, under the name the limit's observer reads it by. */
    @JvmField
    val balance: MutableLiveData<Long> = _availableBalanceData

    /** The limit of usage unit 2 and the available balance, for the balance chart. */
    @JvmField
    val limitWithBalance: MediatorLiveData<Pair2<Long?, Long?>> = MediatorLiveData()

    /**
     * API使用時のエラー情報
     */
    private val _errorMessage: MutableLiveData<ApiErrorHandler> = MutableLiveData<ApiErrorHandler>()
    val errorMessage: MutableLiveData<ApiErrorHandler> = _errorMessage

    init {
        // A null limit is ignored. Otherwise the current first value is kept: from (null, null), a
        // limit amount of 5000 gives (null, 5000), and a later balance of 1200 gives (1200, 5000).
        combinedData.addSource(_monthLimitData) {
            if (it != null) {
                combinedData.value = Pair2(combinedData.value?.first, it.amount)
            }
        }
        combinedData.addSource(_availableBalanceData) {
            it?.let {
                combinedData.value = Pair2(it, combinedData.value?.second)
            }
        }
        // The limit of usage unit 2 (shown as the day's limit) pairs with the available balance;
        // the balance arrives after the limits, so it pairs with that limit then.
        val pairLimit = TaggedCallback(18, this)
        // The callback receives each new unit-2 limit, and again through the next source on every
        // balance change. Nothing is passed while no limit has been set.
        limitWithBalance.addSource(_monthLimitData, pairLimit)
        limitWithBalance.addSource(_availableBalanceData) { _monthLimitData.value?.let(pairLimit::onChanged) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        CoroutineLauncher.launch(this@BalanceDetailViewModel) {
            // Both deferred requests are created before either is awaited.
            val usageLimitsDeferred = CoroutineLauncher.async(this) {
                repository.getDailyUsageLimits()
            }
            val dayAvailableBalanceDeferred = CoroutineLauncher.async(this) {
                repository.getAvailableBalance()
            }

            when(val result = usageLimitsDeferred.await()) {
                is Result2.Success -> {
                    val limits = result.value

                    // An empty list logs and returns, so the limits stay unset and the balance
                    // result is never awaited or published.
                    if (limits.isEmpty()) {
                        Logger2.log("利用上限情報がありません")
                        return@launch
                    }

                    // Elements may be null. The first match wins when a unit repeats, and null is
                    // stored when no limit has that unit.
                    _dayLimitData.value = limits.firstOrNull { it?.usageUnit == 1 }
                    _monthLimitData.value = limits.firstOrNull { it?.usageUnit == 2 }
                }
                is Result2.Failure -> {
                    // Returning here drops the balance result even if its request succeeded.
                    _errorMessage.value = result.error
                    return@launch
                }
            }

            // A failed balance only sets the error; the limits already published stay as they are.
            when(val result = dayAvailableBalanceDeferred.await()) {
                is Result2.Success -> { _availableBalanceData.value = result.value }
                is Result2.Failure -> { _errorMessage.value = result.error }
            }
        }
    }
}
