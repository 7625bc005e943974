/*
 * One suspending step that sends the bank reload through reloadApi's complete-style call, with the
 * entries and repository wrapped in ReloadForBankingSuspendLambda. It then maps the call's two
 * outcomes onto the view model.
 */
package app.norrerex

import app.model.ReloadAmount
import app.model.Result
import app.model.SaruboboBankingAccountInfo
import app.repository.ReloadForBankingSuspendLambda
import jp.elrirel.wallet.presentation.view.reload.bank.BankingReloadViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Sends the bank reload with the entered login info. Completion sets errorFlag (the confirm screen
 * then shows the request-complete dialog); an API error goes to error.
 */
class ReloadCoroutine(
    private val viewModel: BankingReloadViewModel,
    private val amount: ReloadAmount,
    private val accountInfo: SaruboboBankingAccountInfo,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository.reloadApi
        // Empty carries no value, so setting the flag is the only completion signal; a failure
        // leaves the flag untouched.
        when (val result = repository.execWithCompleteArgWalletNo(
            "預金口座チャージ", ReloadForBankingSuspendLambda(accountInfo, amount, repository))) {
            is Result.Empty -> viewModel.errorFlagLiveData.value = true
            is Result.Failure -> viewModel.errorLiveData.value = result.value
        }
    }
}
