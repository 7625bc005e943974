/*
 * Loads transaction histories for a chosen month, splits them into income and expense lists, and
 * loads the label and candidate-label lists used when labelling a history. find records targetDate
 * and launches one of two fetch paths, chosen by a session flag; both paths publish to
 * historiesSource, which filterByBreakdownType later reads to fill filteredHistories. refresh
 * depends on targetDate having been set by an earlier fetch. Label and candidate results meet in
 * combinedLabels through updateCombinedLabels, and updateLabel looks the chosen label up in that
 * pair before saving. groupByDate then cuts a history list into per-day sections.
 */
package jp.elrirel.wallet.presentation.view.history

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import common.endOfMonth
import common.startOfMonth
import app.history.HistoryDoneAtComparator
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.listeners.SingleEventLiveData
import app.model.ApiErrorHandler
import app.model.ApiException2
import app.model.Merchant2 as Merchant
import app.model.Result2 as Result
import app.model.User
import org.threeten.bp.ZonedDateTime as DateTime
import app.usecase.TransactionHistoryUseCase
import app.history.loadBottomSheetLabels
import app.history.loadDealerImage
import app.history.storeHouseholdAccountant
import app.history.FindByMonthContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class TransactionHistoryViewModel(
    val repository: TransactionHistoryUseCase
) : BaseViewModel() {

    // 内部状態としてtargetDateを保持するようにする
    internal var targetDate: DateTime? = null

    // historiesは選択された月の履歴だけを持つようにする
    private val historiesSource = MutableLiveData<List<History>>()
    @JvmField
    val histories: MutableLiveData<List<History>> = historiesSource

    /**
     * Holds the subset of histories for the current breakdownType; in this class only
     * filterByBreakdownType writes it.
     */
    private val filteredHistoriesSource = MutableLiveData<List<History>>()
    val filteredHistories: MutableLiveData<List<History>> = filteredHistoriesSource
    @JvmField
    var breakdownType =
        TransactionHistoryFragment.BreakdownType.OUT // 引数がnullの場合に使う現在のbreakdownType

    /**
     * 収入・支出のタブに応じて、見せる取引履歴を変えるための処理
     */
    fun filterByBreakdownType(breakdownType: TransactionHistoryFragment.BreakdownType?) {
        //引数がnullの場合は現在のbreakdownTypeをそのまま利用する
        val currentBreakdownType = breakdownType ?: this.breakdownType

        // If histories has never been set, nothing is published and breakdownType keeps its old
        // value, because the assignment below is inside this let.
        histories.value?.let {
            val dividedHistories =
                if (currentBreakdownType == TransactionHistoryFragment.BreakdownType.IN) {
                    // Zero-amount histories land in neither tab: 500 goes to IN, -500 to OUT, and
                    // 0 to neither.
                    it.filter { history -> history.amount > 0 }
                } else {
                    it.filter { history -> history.amount < 0 }
                }

            // Remembered so that a later call with null applies the same tab again.
            this.breakdownType = currentBreakdownType
            filteredHistoriesSource.value = dividedHistories
        }
    }

    internal val merchantDealerSource = SingleEventLiveData<Merchant>()
    val merchantDealer: SingleEventLiveData<Merchant> = merchantDealerSource
    internal val dealerWalletNoSource = SingleEventLiveData<String>()
    val dealerWalletNo: SingleEventLiveData<String> = dealerWalletNoSource
    internal val labelsLoadingSource = SingleEventLiveData<Boolean>()
    val labelsLoading: SingleEventLiveData<Boolean> = labelsLoadingSource
    internal val candidatesLoadingSource = SingleEventLiveData<Boolean>()
    val candidatesLoading: SingleEventLiveData<Boolean> = candidatesLoadingSource
    @JvmField val labels: SingleEventLiveData<List<Label>> = SingleEventLiveData()
    internal val candidates: SingleEventLiveData<List<Label>> = SingleEventLiveData()
    /**
     * Pairs (labels, candidates). Each source replaces only its own half and keeps the other
     * half's last value, or an empty list. For example, labels [A, B] arriving first gives ([A,
     * B], []); candidates [C] then give ([A, B], [C]).
     */
    val combinedLabels: MediatorLiveData<Pair<List<Label>, List<Label>>> =
        MediatorLiveData<Pair<List<Label>, List<Label>>>().apply {
            addSource(labels) { updateCombinedLabels(it) }
            addSource(candidates) { updateCombinedLabels(it, isCandidate = true) }
        }

    /** The combined labels under the name the default-label observer writes them by. */
    @JvmField
    val labelsWithDefaults: MediatorLiveData<Pair<List<Label>, List<Label>>> = combinedLabels
    internal val selectedHistorySource = SingleEventLiveData<Pair<History, Long?>>()
    val selectedHistory: SingleEventLiveData<Pair<History, Long?>> = selectedHistorySource

    private val errorSource = SingleEventLiveData<ApiErrorHandler>()
    val error: SingleEventLiveData<ApiErrorHandler> = errorSource
    internal val labelsErrorSource = SingleEventLiveData<ApiErrorHandler>()
    val labelsError: SingleEventLiveData<ApiErrorHandler> = labelsErrorSource
    private val candidatesErrorSource = SingleEventLiveData<ApiErrorHandler>()
    val candidatesError: SingleEventLiveData<ApiErrorHandler> = candidatesErrorSource

    /**
     * targetDate is stored before the launch, so refresh can repeat the request even when this
     * fetch fails.
     */
    fun find(targetDate: DateTime) {
        this.targetDate = targetDate
        launch {
            // フラグで取得元を変える
            if (repository.walletApi.session.isRelatedLabelResponseEnabled) {
                fetchMonthHistories(targetDate)
            } else {
                fetchHistoriesInRange(targetDate)
            }
        }
    }

    /**
     * For target month 7, the range runs from the first day of month 2 to the last day of month 7,
     * and the merge is told the span is 6 months.
     */
    private suspend fun fetchHistoriesInRange(targetDate: DateTime): Unit {
        val startDate = startOfMonth(targetDate.minusMonths(5L)) // 5ヶ月前の1日
        val endDate = endOfMonth(targetDate) // 指定月の月末
        when (val histories = repository.findByRange(null, startDate, endDate)) {
            is Result.Success -> {
                // Only whether the merge succeeded matters here; its value is not read.
                when (val result =
                    repository.mergeHistoryAndHouseholdAccountant(histories.value, targetDate.toOffsetDateTime(), 6)) {
                    is Result.Success -> {
                        val _histories = histories.value
                        // An empty result is published as-is and skips all label work.
                        if (_histories.isEmpty()) {
                            historiesSource.value = _histories
                            return
                        }

                        // Attached label info is updated from the whole six-month list, before the
                        // list is cut to one month.
                        repository.updateAttachedLabelInfoList(_histories)
                        _histories.filter {
                            // Comparing only monthValue works here because the requested range
                            // covers six distinct month numbers; histories with a null doneAt are
                            // dropped.
                            it.doneAt?.monthValue == targetDate.monthValue
                        }.let { histories ->
                            repository.setLabelsByAttachedLabelInfo(histories)
                            repository.setLabelsBySpecifiedLabelInfo(histories)
                            historiesSource.value = histories
                        }
                    }

                    is Result.Failure -> {
                        // merge処理に失敗しても取得した対象月の履歴は表示する
                        historiesSource.value = histories.value.filter {
                            it.doneAt?.monthValue == targetDate.monthValue
                        }
                    }
                }
            }

            is Result.Failure -> {
                // On fetch failure only the error is published, and histories keeps its previous
                // value.
                errorSource.value = histories.error
            }
        }
    }

    private suspend fun fetchMonthHistories(
        targetDate: DateTime,
    ) {
        // Set again here because findByMonth reaches this method without going through find.
        this.targetDate = targetDate

        when (val histories =
            repository.findMonthlyHistory(
                null,
                startOfMonth(targetDate),
                endOfMonth(targetDate)
            )) {
            is Result.Success -> {
                when (val result =
                    repository.mergeHistoryAndHouseholdAccountant(histories.value, targetDate.toOffsetDateTime(), 1)) {
                    is Result.Success -> {
                        val _histories = histories.value
                        if (_histories.isEmpty()) {
                            historiesSource.value = _histories
                            return
                        }

                        // No month filter is needed, since the request covers only the target
                        // month.
                        _histories.let { histories ->
                            repository.setLabelsByAttachedLabelInfo(histories)
                            repository.setLabelsBySpecifiedLabelInfo(histories)
                            historiesSource.value = histories
                        }
                    }

                    is Result.Failure -> {
                        // merge処理に失敗しても履歴表示には問題ないので、そのまま表示する
                        historiesSource.value = histories.value
                    }
                }
            }

            is Result.Failure -> errorSource.value = histories.error
        }
    }

    /**
     * An amount of 0 is sent to the candidate lookup as null. Both requests start concurrently,
     * and the labels result is awaited first.
     */
    fun findOutLabelsAndCandidates(history: History, amount: Long) {
        val nullableAmount = if (amount == 0L) null else amount
        launch {
            val labelsDeferred = async {
                repository.walletApi.findOutLabels()
            }
            val candidateDeferred = async {
                repository.findOutCandidateLabels(history, nullableAmount)
            }
            when (val result = labelsDeferred.await()) {
                is Result.Success -> {
                    labels.value = result.value
                }

                is Result.Failure -> {
                    // A labels failure is reported through candidatesError and returns before
                    // candidates are assigned, so combinedLabels keeps its old candidate half.
                    candidatesErrorSource.value = result.error
                    return@launch
                }
            }

            when (val result = candidateDeferred.await()) {
                is Result.Success -> {
                    candidates.value = result.value
                }

                is Result.Failure -> {
                    // A candidate failure assigns an empty list, so the candidate half of
                    // combinedLabels is cleared rather than left stale.
                    candidates.value = listOf()
                }
            }
        }
    }

    /**
     * Same flow as findOutLabelsAndCandidates, but with the income-side label and candidate
     * lookups.
     */
    fun findInLabelsAndCandidates(history: History, amount: Long) {
        val nullableAmount = if (amount == 0L) null else amount
        launch {
            val labelsDeferred = async {
                repository.walletApi.findInLabels()
            }
            val candidateDeferred = async {
                repository.findInCandidateLabels(history, nullableAmount)
            }
            when (val result = labelsDeferred.await()) {
                is Result.Success -> {
                    labels.value = result.value
                }

                is Result.Failure -> {
                    candidatesErrorSource.value = result.error
                    return@launch
                }
            }

            when (val result = candidateDeferred.await()) {
                is Result.Success -> {
                    candidates.value = result.value
                }

                is Result.Failure -> {
                    candidates.value = listOf()
                }
            }
        }
    }

    fun findMerchantDealer(dealerWalletNo: String) {
        // An empty wallet number publishes null without making any request.
        if (dealerWalletNo.isEmpty()) {
            merchantDealerSource.value = null
            return
        }

        launch {
            when (val wallet = repository.dealerRepository.findWallet(dealerWalletNo)) {
                is Result.Success -> {
                    // Only a Merchant identity is published; a User identity yields null, just as
                    // a failed lookup does.
                    when (val dealer = wallet.value.identity) {
                        is Merchant -> {
                            merchantDealerSource.value = dealer
                        }

                        is User -> {
                            merchantDealerSource.value = null
                        }
                    }
                }

                is Result.Failure -> {
                    merchantDealerSource.value = null
                }
            }
        }
    }

    /** Looks up the dealer of a history: a merchant, or a user wallet (no merchant to show). */
    fun findDealerImage(dealerWalletNo: String) {
        launch { loadDealerImage(dealerWalletNo) }
    }

    /** Loads the labels for the history's amount and then opens the label sheet for it. */
    fun prepareForBottomSheet(history: History, categoryId: Long? = null) {
        launch { loadBottomSheetLabels(history, categoryId) }
    }

    /**
     * An alias of prepareForBottomSheet in which categoryId must be passed.
     */
    fun showBottomSheet(history: History, categoryId: Long?) = prepareForBottomSheet(history, categoryId)

    /** Gives the history the chosen label (one of the labels loaded for the sheet) and saves it. */
    fun updateLabel(context: Context, labelId: String, history: History) {
        // Searches labels and then candidates as one list, and the first id match wins. With no
        // match, or with combinedLabels unset, label is null and the saved copy carries no label.
        val label = combinedLabels.value?.let { it.first + it.second }?.find { it.id == labelId }
        saveHouseholdAccountant(history.copy(label = label))
    }

    /** Saves the history's label and memo to the household account. */
    fun saveHouseholdAccountant(history: History) {
        launch { storeHouseholdAccountant(history) }
    }

    /** Loads the month's histories again (the label screen's retry). */
    fun loadLabels() = refresh()

    fun refresh() {
        // Copied to a local val so the null check smart-casts; the var property itself cannot be
        // smart-cast.
        val targetDate = targetDate

        if (targetDate != null) {
            find(targetDate)
        } else {
            // Calling refresh before any fetch has set targetDate throws here.
            throw ApiException2("targetDateが設定されていない状態でrefreshが呼ばれることはあり得ません。")
        }
    }

    /**
     * fetchMonthHistories in the form that takes its continuation. A call with a month starts the
     * fetch with a FindByMonthContinuation as its completion; that continuation re-enters here with
     * null once the fetch has ended, and the call then ends with Unit, or with the fetch's error.
     */
    internal fun findByMonth(targetDate: DateTime?, continuation: Continuation<*>): Any? {
        // On re-entry, getOrThrow rethrows the fetch's failure. If the continuation is not a
        // FindByMonthContinuation, or its result is not a kotlin.Result, Unit is returned with
        // nothing thrown.
        if (targetDate == null) {
            ((continuation as? FindByMonthContinuation)?.result as? kotlin.Result<*>)?.getOrThrow()
            return Unit
        }
        // Wrapped in a lambda so the fetch can be started with an explicit completion
        // continuation.
        val fetch: suspend () -> Unit = { fetchMonthHistories(targetDate) }
        // Runs the fetch at once on the calling thread without a dispatcher. It returns
        // COROUTINE_SUSPENDED if the fetch suspends, and otherwise the fetch's own result.
        @Suppress("UNCHECKED_CAST")
        return fetch.startCoroutineUninterceptedOrReturn(
            FindByMonthContinuation(this, continuation as Continuation<FindByMonthContinuation>)
        )
    }

    /**
     * Rebuilds the pair from the current value, so the half not being updated is carried over.
     */
    private fun updateCombinedLabels(labels: List<Label>, isCandidate: Boolean = false) {
        combinedLabels.value = when {
            isCandidate -> Pair(combinedLabels.value?.first ?: listOf(), labels)
            else -> Pair(labels, combinedLabels.value?.second ?: listOf())
        }
    }

    companion object {
        @JvmStatic
        fun groupByDate(histories: List<History>): ArrayList<ArrayList<History>> {
            val sectionizedHistories = ArrayList<ArrayList<History>>()
            var lastHistoryDoneAt: DateTime? = null
            var doneAtsHistory = ArrayList<History>()

            histories.sortedWith(HistoryDoneAtComparator()).forEach { history ->
                if (lastHistoryDoneAt?.dayOfMonth != history.doneAt?.dayOfMonth) {
                    // Skips adding the initial list when no section has been started yet.
                    if (lastHistoryDoneAt != null) {
                        sectionizedHistories.add(doneAtsHistory)
                    }
                    doneAtsHistory = ArrayList<History>()
                    lastHistoryDoneAt = history.doneAt
                }
                doneAtsHistory.add(history)
            }

            // The last open section is always appended, so an empty input returns a list holding
            // one empty section.
            sectionizedHistories.add(doneAtsHistory)
            return sectionizedHistories
        }
    }
}
