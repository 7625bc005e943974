/*
 * Reads wallet transaction histories from the repository for a time window or a month, and fills
 * in labels and memos for histories that have no label yet. Histories are split by the sign of
 * their amount: negative is expense and positive is income, and zero-amount histories are skipped
 * by the filter helpers. Labels come from stored links (by dealer wallet or history type), from
 * specified label info (by dealer, history type or merchant category), or from candidate lists.
 * Each matching path adds a relabeled copy to a shared save list, which is written with one
 * saveHouseholdAccountants call. Failed side lookups become empty lists, while a failed label load
 * in the candidate methods, or a failed household fetch, is returned as Failure2.
 */
package app.usecase

import app.util.Logger2
import app.model.HistoryItem
import app.model.Merchant2
import app.model.Result
import app.model.Result.Empty
import app.model.Result2
import app.model.Result2.Failure as Failure2
import app.model.Result2.Success as Success2
import app.repository.CandidateLabelInfoLambda
import app.repository.FindByRangeContinuation
import app.repository.FindMonthlyHistoryContinuation
import app.repository.WalletNo
import org.threeten.bp.ZonedDateTime
import app.repository.FindLabelInfoContinuation
import app.repository.HouseholdAccountantFetch
import app.repository.LabelInfoContinuation
import app.repository.SaveAttachedLabelInfo
import app.repository.SaveAttachedLabelInfo2
import app.repository.SpecifiedLabelInfoSuspendLambda
import app.repository.TransactionHistoryRepository
import app.repository.WalletRepository
import jp.elrirel.wallet.model.CategorySpecifiedLabelInfo
import jp.elrirel.wallet.model.DealerLabelInfo
import jp.elrirel.wallet.model.DealerSpecifiedLabelInfo
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.model.HistoryTypeLabelInfo
import jp.elrirel.wallet.model.HistoryTypeSpecifiedLabelInfo
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.model.MainCandidateLabelInfo
import jp.elrirel.wallet.model.SubCandidateLabelInfo
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId

/**
 * Keeps no mutable state of its own; the only cached data read here is the repository's
 * inHistoryCache and outHistoryCache.
 */
class TransactionHistoryUseCase(
    private val repository: TransactionHistoryRepository,
    private val walletRepository: WalletRepository,
) {
    /** The repositories under the names the history view model uses. */
    val walletApi: TransactionHistoryRepository
        get() = repository
    val dealerRepository: WalletRepository
        get() = walletRepository

    /**
     * 現在時刻の24時間前から1時間後までの履歴を取得
     */
    suspend fun fetchTransactionHistory(): Result2<List<History>> {
        // Copies the current wall-clock fields and pairs them with the system default zone's
        // offset at this instant, so only the offset can differ from now.
        val now = OffsetDateTime.now()
        val offset = ZoneId.systemDefault().rules.getOffset(Instant.now())
        val date = OffsetDateTime.of(
            now.year, now.monthValue, now.dayOfMonth,
            now.hour, now.minute, now.second, now.nano,
            offset
        )
        // The window is 25 hours wide: with date at 10:30+09:00, start is the previous day at
        // 10:30 and end is 11:30 the same day.
        val start = date.minusHours(24)
        val end = date.plusHours(1)

        // A null wallet number makes findByRange use the caller's own wallet number, which
        // execWithResultArgWalletNo passes to the lambda.
        return findByRange(null, start.toZonedDateTime(), end.toZonedDateTime())
    }

    /**
     * 指定した範囲の履歴を取得する。walletNo が null なら自分の wallet の履歴
     */
    suspend fun findByRange(walletNo: WalletNo?, from: ZonedDateTime, to: ZonedDateTime): Result2<List<History>> =
        repository.execWithResultArgWalletNo("指定した範囲の履歴を取得") { own ->
            FindByRangeContinuation(repository, from, to).invoke(walletNo ?: own)
        }

    /**
     * 指定した1ヶ月分の履歴を取得する。walletNo が null なら自分の wallet の履歴
     */
    suspend fun findMonthlyHistory(walletNo: WalletNo?, from: ZonedDateTime, to: ZonedDateTime): Result2<List<History>> =
        repository.execWithResultArgWalletNo("1ヶ月分の履歴を取得") { own ->
            FindMonthlyHistoryContinuation(walletNo ?: own, repository, from, to).invoke()
        }

    /**
     * 履歴に家計簿情報のラベルとメモを反映する
     */
    suspend fun mergeHistoryAndHouseholdAccountant(
        historyResult: List<History>,
        date: OffsetDateTime,
        householdId: Long,
    ): Result2<List<History>> {

        // Both label lists are loaded before the fetch, and a failed load gives an empty list, so
        // no household label id can match.
        val outLabelResult = loadOutLabels()
        val inLabelResult = loadInLabels()

        // A Failure2 from the household fetch is passed on with the same error, and in that case
        // no history is touched.
        return when (val result =
            repository.execWithResultArgWalletNo(
                "家計簿情報の取得",
                HouseholdAccountantFetch(repository, date.toZonedDateTime(), householdId)
            )
            ) {
            is Success2 -> {
                // A positive amount picks income labels, and a zero or negative amount picks
                // expense labels. Histories with no household entry of the same id are left as
                // they are.
                historyResult.map { history ->
                    val labels = if (history.amount > 0) inLabelResult else outLabelResult

                    // When result.value is null, the find is skipped and no history is combined.
                    result.value?.find { it.id == history.id } ?.let { householdAccountant ->
                        val label =
                            labels.find { it.id == householdAccountant.label }
                        // The label passed here is null when no label has the id stored in the
                        // household entry, but the memo is still applied.
                        history.combineHouseholdAccountant(
                            label = label,
                            memo = householdAccountant.memo,
                        )
                    }
                }
                // The returned list is the same list instance that the caller passed in.
                Success2(historyResult)
            }
            is Failure2 -> {
                Failure2(result.error)
            }
        }
    }

    /**
     * 履歴から候補のラベル情報を抽出
     */
    suspend fun findInCandidateLabels(history: History, categoryId: Long?): Result2<List<Label>> {
        // Only a failure to load the income labels ends the call. The lookups below fall back to
        // empty lists.
        val labels = when(val result = repository.findInLabels()) {
            is Success2 -> {
                result.value
            }
            is Failure2 -> {
                return Failure2(result.error)
            }
        }

        // If this lookup fails, only the candidate lists can supply labels.
        val specifiedLabelInfoList = when (val result =
            repository.execWithResult(
                "指定ラベル情報（入金）の取得",
                FindLabelInfoContinuation(repository)
            )
            ) {
            is Success2 -> result.value
            is Failure2 -> emptyList()
        }

        // A non-null cache is used as it is and the fetch is skipped. Otherwise a fetch failure
        // yields an empty candidate list.
        val candidates = repository.inHistoryCache?.also {
            Logger2.log("キャッシュ済みの候補ラベル情報（入金）を返却")
        } ?: run {
            when (val result = repository.execWithResult("候補ラベル情報（入金）の取得", LabelInfoContinuation(repository))) {
                is Success2 -> result.value
                is Failure2 -> emptyList()
            }
        }

        // Runs the same matching as findOutCandidateLabels, but against income labels, income
        // specified info and income candidates.
        return Success2(matchLabelsForHistory(history, categoryId, labels, specifiedLabelInfoList, candidates))
    }

    /**
     * 履歴から候補のラベル情報を抽出
     */
    suspend fun findOutCandidateLabels(history: History, categoryId: Long?): Result2<List<Label>> {
        // This is the expense counterpart of findInCandidateLabels. A failure to load the expense
        // labels is returned at once.
        val labels = when(val result = repository.findOutLabels()) {
            is Success2 -> {
                result.value
            }
            is Failure2 -> {
                return Failure2(result.error)
            }
        }

        // Expense specified info comes from SpecifiedLabelInfoSuspendLambda, and a failure falls
        // back to an empty list.
        val specifiedLabelInfoList = when (val result =
            repository.execWithResult(
                "指定ラベル情報（支出）の取得",
                SpecifiedLabelInfoSuspendLambda(repository)
            )
            ) {
            is Success2 -> result.value
            is Failure2 -> emptyList()
        }

        // Reads outHistoryCache first and only calls CandidateLabelInfoLambda when the cache is
        // null.
        val candidates = repository.outHistoryCache?.also {
            Logger2.log("キャッシュ済みの候補ラベル情報（支出）を返却")
        } ?: run {
            when (val result = repository.execWithResult("候補ラベル情報（支出）の取得", CandidateLabelInfoLambda(repository))) {
                is Success2 -> result.value
                is Failure2 -> emptyList()
            }
        }

        return Success2(matchLabelsForHistory(history, categoryId, labels, specifiedLabelInfoList, candidates))
    }

    /**
     * 金額に応じたラベルを取得（金額による振り分け）
     */
    suspend fun findLabelsByAmount(amount: Long): Result2<List<Label>> {
        // Zero counts as expense here. For example, an amount of 0 returns the expense labels.
        val labels = if (amount <= 0) {
            loadOutLabels()
        } else {
            loadInLabels()
        }

        // Always returns Success2, even when the label load failed and gave an empty list.
        return Success2(labels)
    }

    /**
     * アプリで登録してある収入のラベルを全て取得
     */
    suspend fun loadInLabels(): List<Label> {
        // The repository error is dropped, so callers cannot tell a failure from having no income
        // labels.
        return when(val result = repository.findInLabels()) {
            is Success2 -> {
                result.value
            }
            is Failure2 -> {
                emptyList()
            }
        }
    }

    /**
     * アプリで登録してある支出のラベルを全て取得
     */
    suspend fun loadOutLabels(): List<Label> {
        // As with loadInLabels, a failure gives an empty list and the error is not passed on.
        return when(val result = repository.findOutLabels()) {
            is Success2 -> {
                result.value
            }
            is Failure2 -> {
                emptyList()
            }
        }
    }

    /**
     * 紐付き情報から未設定のラベルを設定
     */
    suspend fun setLabelsByAttachedLabelInfo(
        historyResult: List<History>,
    ): Result2<List<History>> {
        // Gathers relabeled copies from both the expense and income passes for a single save at
        // the end.
        val result = ArrayList<History>()

        // Only unlabeled histories with a negative amount are considered. Their matches go into
        // the save list first, before any income matches.
        val outResult = filterExpenseHistories(historyResult) // 支出
        val outLabels = loadOutLabels()
        val inLabels = loadInLabels()
        // If the expense links cannot be loaded, the list is empty and no expense history gets a
        // label.
        val outValues = (when (val result2 = repository.findOutLabelLinks()) {
            is Success2 -> result2.value
            is Failure2 -> emptyList()
        })
        applyMatchedLabels(result, outResult, outValues, outLabels)

        val inResult = filterIncomeHistories(historyResult) // 収入
        val inValues = (when (val result2 = repository.findInLabelLinks()) {
            is Success2 -> result2.value
            is Failure2 -> emptyList()
        })
        applyMatchedLabels(result, inResult, inValues, inLabels)

        // Nothing is written when no history matched a link.
        if (result.isNotEmpty()) {
            repository.saveHouseholdAccountants(result)
        }

        // The input list is returned. The labeled copies exist only in the saved list.
        return Success2(historyResult)
    }

    /**
     * 未設定のラベルを指定（相手先指定、履歴タイプ指定、カテゴリ指定）
     */
    suspend fun setLabelsBySpecifiedLabelInfo(
        historyResult: List<History>,
    ): Result2<List<History>> {
        // Collects the copies from all six matching passes below, which are then saved together.
        val result = ArrayList<History>()

        val outLabels = loadOutLabels()
        val inLabels = loadInLabels()
        // Expense and income specified info are each loaded once, then split by type with
        // filterIsInstance for the dealer, history-type and category passes.
        val outLabelInfoList = when (val result2 = repository.execWithResult(
            "指定ラベル情報（支出）の取得", SpecifiedLabelInfoSuspendLambda(
                repository
            )
        )) {
            is Success2 -> result2.value
            is Failure2 -> emptyList()
        }
        val inLabelInfoList = when (val result2 = repository.execWithResult(
            "指定ラベル情報（入金）の取得", FindLabelInfoContinuation(repository)
        )) {
            is Success2 -> result2.value
            is Failure2 -> emptyList()
        }

        // The passes run in this order: by dealer, then by history type, then by merchant
        // category. Each pass filters the original input list again.
        val outDealerResult = filterExpenseHistories(historyResult) // 支出
        applyDealerSpecifiedLabels(result, outDealerResult, outLabelInfoList.filterIsInstance<DealerSpecifiedLabelInfo>(), outLabels)

        val inDealerResult = filterIncomeHistories(historyResult) // 収入
        applyDealerSpecifiedLabels(result, inDealerResult, inLabelInfoList.filterIsInstance<DealerSpecifiedLabelInfo>(), inLabels)

        val outTypeResult = filterExpenseHistories(historyResult) // 支出
        applyHistoryTypeSpecifiedLabels(result, outTypeResult, outLabelInfoList.filterIsInstance<HistoryTypeSpecifiedLabelInfo>(), outLabels)

        val inTypeResult = filterIncomeHistories(historyResult) // 収入
        applyHistoryTypeSpecifiedLabels(result, inTypeResult, inLabelInfoList.filterIsInstance<HistoryTypeSpecifiedLabelInfo>(), inLabels)

        // Only histories with a dealer wallet number are used here, because the category is read
        // from the dealer's wallet.
        applyCandidateLabels(
            result,
            filterExpenseHistories(historyResult).filter { it.dealerWalletNo.isNotEmpty() },
            outLabelInfoList.filterIsInstance<CategorySpecifiedLabelInfo>(),
            outLabels
        )

        applyCandidateLabels(
            result,
            filterIncomeHistories(historyResult).filter { it.dealerWalletNo.isNotEmpty() },
            inLabelInfoList.filterIsInstance<CategorySpecifiedLabelInfo>(),
            inLabels
        )

        // As in setLabelsByAttachedLabelInfo, the save call only happens when at least one copy
        // was added.
        if (result.isNotEmpty()) {
            repository.saveHouseholdAccountants(result)
        }

        return Success2(historyResult)
    }

    /**
     * Makes one findOtherWallet call for each history. A failed call, a null identity, or an
     * identity that is not Merchant2 skips that history. The first label info whose categoryId
     * equals the merchant's categoryId supplies the label.
     */
    private suspend fun applyCandidateLabels(
        saveList: ArrayList<History>,
        historyResult: List<History>,
        labelInfoList: List<CategorySpecifiedLabelInfo>,
        labels: List<Label>,
    ) {
        historyResult.forEach { history ->
            (walletRepository.findOtherWallet(history.dealerWalletNo) as? Success2)
                ?.value?.identity?.let {
                    if (it is Merchant2) {
                        labelInfoList.find { labelInfo -> labelInfo.categoryId == it.categoryId }
                                ?.let { labelInfo ->
                                    addLabeledHistoryCopy(saveList, history, labels, labelInfo.labelId)
                                }
                    }
                }
        }
    }

    /**
     * Builds new dealer and history-type links from the histories that already have labels,
     * expense first and then income. It returns Empty whether or not anything was saved.
     */
    suspend fun updateAttachedLabelInfoList(
        historyResult: List<History>,
    ): Result {

        // If the existing expense links fail to load, the list is empty, so no history is dropped
        // as already linked.
        val result = when (val result2 = repository.findOutLabelLinks()) {
            is Success2 -> result2.value
            is Failure2 -> emptyList()
        }
        // Only negative amounts go to the expense links. Zero-amount histories are in neither set.
        val labelInfoList = buildLabelInfos(historyResult.filterTo(ArrayList()) { it.amount < 0 }, result)
        if (labelInfoList.isNotEmpty()) {
            repository.execWithCompleteArgWalletNo(
                "ラベルの紐付き情報（支出）の更新 件数=${labelInfoList.size}",
                SaveAttachedLabelInfo2(
                    repository,
                    labelInfoList
                )
            )
        }

        val result2 = when (val result3 = repository.findInLabelLinks()) {
            is Success2 -> result3.value
            is Failure2 -> emptyList()
        }
        // Only positive amounts go to the income links, and they are checked against the existing
        // income links.
        val labelInfoList2 = buildLabelInfos(historyResult.filterTo(ArrayList()) { it.amount > 0 }, result2)
        if (labelInfoList2.isNotEmpty()) {
            repository.execWithCompleteArgWalletNo(
                "ラベルの紐付き情報（入金）の更新 件数=${labelInfoList2.size}",
                SaveAttachedLabelInfo(
                    repository,
                    labelInfoList2
                )
            )
        }

        // The update flag is set after both save steps, even when neither list had any entries.
        with(repository.session) {
            preferences.put(updateFlagKey, true)
        }

        return Empty
    }

    /**
     * Saves one link for the history's current label. The label must be non-null, or the !! below
     * throws.
     */
    suspend fun saveAttachedLabelInfo(
        history: History,
    ): Result {
        val labelId = history.label!!.id

        // With no dealer wallet number, the link is keyed by history type. Otherwise it is keyed
        // by the dealer wallet number.
        val labelInfo = if (history.dealerWalletNo.isEmpty()) {
            HistoryTypeLabelInfo(
                labelId,
                historyType = history.type
            )
        } else {
            DealerLabelInfo(
                labelId,
                dealerWalletNo = history.dealerWalletNo
            )
        }

        // Zero is saved as income here. For example, an amount of 0 takes the else branch, unlike
        // findLabelsByAmount, which treats 0 as expense.
        if (history.amount < 0) {
            run {
                val data = listOf(labelInfo)
                repository.execWithCompleteArgWalletNo(
                    "ラベルの紐付き情報（支出）の更新 件数=${data.size}",
                    SaveAttachedLabelInfo2(
                        repository,
                        data
                    )
                )
            }
        } else {
            run {
                val data = listOf(labelInfo)
                repository.execWithCompleteArgWalletNo(
                    "ラベルの紐付き情報（入金）の更新 件数=${data.size}",
                    SaveAttachedLabelInfo(
                        repository,
                        data
                    )
                )
            }
        }

        return Empty
    }

    companion object {
        /**
         * Keeps only positive amounts whose label is unselected, so a history that already has a
         * label is never overwritten.
         */
        private fun filterIncomeHistories(entries: List<History>): ArrayList<History> {
            return entries
                .filter { it.amount > 0 && Label.isUnselected(it.label) } // 未設定のもののみ
                .toCollection(ArrayList())
        }

        /**
         * Keeps only negative amounts whose label is unselected, so zero-amount histories match
         * neither helper.
         */
        private fun filterExpenseHistories(entries: List<History>): ArrayList<History> {
            return entries
                .filter { it.amount < 0 && Label.isUnselected(it.label) } // 未設定のもののみ
                .toCollection(ArrayList())
        }

        /**
         * 履歴に一致するラベルを決定
         */
        private fun matchLabelsForHistory(
            history: History,
            categoryId: Long?,
            labels: List<Label>,
            specifiedList: List<*>,
            candidateList: List<*>,
        ): List<Label> {
            // Collects labels in this order: dealer match, history-type match, category match,
            // then candidates. A label id that matches no label adds nothing.
            val result = ArrayList<Label>()

            specifiedList
                .filterIsInstance<DealerSpecifiedLabelInfo>()
                .find {
                    it.walletNo == history.dealerWalletNo
                }?.let {
                    labels.find { label ->
                        label.id == it.labelId
                    }?.let { label ->
                        // 該当
                        result.add(label)
                    }
                }

            // A history-type match returns at once, so the category and candidate steps are
            // skipped. The result may then hold the dealer label as well.
            specifiedList
                .filterIsInstance<HistoryTypeSpecifiedLabelInfo>()
                .find { it.historyType == history.type }
                ?.let {
                    labels.find { label ->
                        label.id == it.labelId
                    }?.let { label ->
                        // 該当
                        result.add(label)
                        return result
                    }
                }

            // Category-specified info is only matched when a categoryId was given.
            specifiedList.filterIsInstance<CategorySpecifiedLabelInfo>()
                .find { categoryId != null && it.categoryId == categoryId }
                ?.let {
                    labels.find { label ->
                        label.id == it.labelId
                    }?.let { label ->
                        // 該当
                        result.add(label)
                    }
                }

            // Without a categoryId, candidate lists cannot be matched, so the labels found so far
            // are returned.
            if (categoryId == null) return result

            // A sub-candidate entry for the exact category wins. The main-candidate lookup after
            // ?: runs only when no such entry exists.
            candidateList
                .filterIsInstance<SubCandidateLabelInfo>()
                .find { it.categoryId == categoryId }
                ?.let {
                    it.labels.forEach { labelId ->
                        labels.find { label ->
                            label.id == labelId
                        }?.let { label ->
                            // 該当
                            result.add(label)
                        }
                    }
                }
                ?: candidateList
                    .filterIsInstance<MainCandidateLabelInfo>()
                    .find { it.categoryId == (categoryId.toInt() / 100 * 100).toLong() }
                    ?.let {
                        it.labels?.forEach { labelId ->
                            labels.find { label ->
                                label.id == labelId
                            }?.let { label ->
                                // 該当
                                result.add(label)
                            }
                        }
                    }

            // distinct removes labels added by more than one rule. Each label is kept once, in
            // first-seen order.
            return result.distinct()
        }

        /**
         * A link matches when its id equals the dealer wallet number, or when the history has no
         * dealer and the link id equals the type name. The first matching link is used.
         */
        private fun applyMatchedLabels(
            saveList: ArrayList<History>,
            historyList: List<History>,
            linkList: List<HistoryItem>,
            labels: List<Label>,
        ) {
            historyList.map { h ->
                linkList
                    .find {
                        it.id() == h.dealerWalletNo
                                || (h.dealerWalletNo.isEmpty() && it.id() == h.type.name)
                    }?.let { labelInfo ->
                        labels.find { label ->
                            label.id == labelInfo.labelId
                        }.apply {
                            // The label found just above is not passed on. addLabeledHistoryCopy
                            // looks it up again by labelId, and the copy gets a null label if none
                            // matches.
                            addLabeledHistoryCopy(saveList, h, labels, labelInfo.labelId)
                        }
                    }
            }
        }

        /**
         * Adds a copy carrying the found label, which may be null, to saveList. It then calls
         * combineHouseholdAccountant on the original with that label and the original memo.
         */
        private fun addLabeledHistoryCopy(
            saveList: ArrayList<History>,
            history: History,
            labels: List<Label>,
            labelId: String,
        ) {
            val label = labels.find { label ->
                label.id == labelId
            }
            saveList.add(
                history.copy(
                    label = label
                )
            )
            history.combineHouseholdAccountant(label, history.memo)
        }

        /**
         * Compares each history's dealer wallet number with the id of each dealer label info and
         * uses the first match.
         */
        private fun applyDealerSpecifiedLabels(
            saveList: ArrayList<History>,
            historyList: List<History>,
            labelInfoList: List<DealerSpecifiedLabelInfo>,
            labels: List<Label>,
        ) {
            historyList.map { h ->
                labelInfoList.find {
                    it.id() == h.dealerWalletNo
                }?.let { labelInfo ->
                    addLabeledHistoryCopy(saveList, h, labels, labelInfo.labelId)
                }
            }
        }

        /**
         * Compares history types and uses the first label info whose historyType equals the
         * history's type.
         */
        private fun applyHistoryTypeSpecifiedLabels(
            saveList: ArrayList<History>,
            historyList: List<History>,
            labelInfoList: List<HistoryTypeSpecifiedLabelInfo>,
            labels: List<Label>,
        ) {
            historyList.map { h ->
                labelInfoList.find {
                    it.historyType == h.type
                }?.let { labelInfo ->
                    addLabeledHistoryCopy(saveList, h, labels, labelInfo.labelId)
                }
            }
        }

        /**
         * 相手先毎の直近のラベルを取得
         */
        private fun buildLabelInfos(
            historyList: ArrayList<History>,
            values: List<HistoryItem>
        ): ArrayList<HistoryItem> {
            // Histories are grouped by dealer wallet number, and the empty key gathers those with
            // no dealer.
            val result = ArrayList<HistoryItem>()

            // Histories whose dealer already has a link, or which have no dealer and whose type
            // already has a link, are dropped, so existing links are never replaced.
            historyList
                .filter {
                    values.none { v -> v.id() == it.dealerWalletNo }
                }
                .filter {
                    it.dealerWalletNo.isNotEmpty() || values.none { v -> v.id() == it.type.name }
                }
                .groupBy {
                    it.dealerWalletNo
                }.toMutableMap().apply {
                    // 相手先のない履歴は履歴タイプ毎に紐付ける
                    get("")?.groupBy { it.type }
                        ?.forEach {
                            // A group with no labeled history is skipped, so the [0] below never
                            // reads an empty list.
                            it.value
                                .filter {
                                    !Label.isUnselected(it.label)
                                }
                                .apply { if (isEmpty()) return@forEach }
                                .sortedWith(DoneAtDescComparatorA<History>())[0].apply {
                                    result.add(
                                        HistoryTypeLabelInfo(
                                            label!!.id,
                                            historyType = type
                                        )
                                    )
                                }
                        }

                    // Removing the empty key leaves only dealer groups, so each group below gives
                    // a DealerLabelInfo.
                    remove("")
                }.forEach {
                    it.value
                        .filter {
                            !Label.isUnselected(it.label)
                        }
                        .apply { if (isEmpty()) return@forEach }
                        .sortedWith(DoneAtDescComparatorB<History>())[0].apply {
                            result.add(
                                DealerLabelInfo(
                                    label!!.id,
                                    dealerWalletNo = dealerWalletNo
                                )
                            )
                        }
                }

            // Each dealer wallet number and each dealer-less type appears at most once in the
            // result.
            return result
        }

    }
}
