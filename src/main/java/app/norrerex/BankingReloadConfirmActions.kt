/*
 * Both confirm actions run one shared confirm call and differ only in which LiveData receives the
 * mapped list, so that LiveData's observers choose the next step. The confirm wraps a labelled
 * reloadApi call and turns each returned item into a Coin when its id is 1000 or more or its name
 * is exactly コイン, and into a Point otherwise. For example, id 999 with any other name is a Point.
 * Errors pass through unchanged.
 */
package app.norrerex

import app.model.Coin
import app.model.Point
import app.model.ReloadAmount
import app.model.Result2
import app.model.ScheduledItem
import app.repository.DisplayReloadItem
import app.repository.confirmForBanking
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Confirms the bank reload amount and returns the coins it would add, or the API error. */
private suspend fun BankingReloadViewModel.confirmBankingReload(amount: ReloadAmount): Result2<List<ScheduledItem>> {
    val reloadApi = repository.reloadApi
    // execWithResultArgWalletNo supplies the lambda's argument, which is forwarded unchanged to
    // confirmForBanking together with the amount.
    return when (val result = reloadApi.execWithResultArgWalletNo("預金口座チャージ金額確認") {
        reloadApi.confirmForBanking(it, amount)
    }) {
        is Result2.Success -> Result2.Success(result.value.map { it.toBalance() })
        is Result2.Failure -> Result2.Failure(result.error)
    }
}

/** As the wallet types its balances: a coin when named "コイン" or its id is 1000 or more. */
internal fun DisplayReloadItem.toBalance(): ScheduledItem =
    if (name == "コイン" || id >= 1000L) Coin(id = id, name = name, amount = amount, description = description)
    else Point(id = id, name = name, amount = amount, description = description)

/**
 * Confirms the amount before the login info is entered: the result goes to wallets, which opens
 * the login info step; an error goes to error.
 */
class ReloadRequestAction(
    private val viewModel: BankingReloadViewModel,
    private val amount: ReloadAmount,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Success sets walletsLiveData only; balancesLiveData stays as it was.
        when (val result = viewModel.confirmBankingReload(amount)) {
            is Result2.Success -> viewModel.walletsLiveData.value = result.value
            is Result2.Failure -> viewModel.errorLiveData.value = result.error
        }
    }
}

/**
 * Confirms the amount with complete saved login info: the result goes to balances, which opens
 * the confirm step directly; an error goes to error.
 */
class ReloadAuthAction(
    private val viewModel: BankingReloadViewModel,
    private val amount: ReloadAmount,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Same confirm as ReloadRequestAction; only the success target differs, and failures reach
        // the same errorLiveData.
        when (val result = viewModel.confirmBankingReload(amount)) {
            is Result2.Success -> viewModel.balancesLiveData.value = result.value
            is Result2.Failure -> viewModel.errorLiveData.value = result.error
        }
    }
}
