package app.norrerex

import coroutines.CoroutineLauncher
import app.model.ReloadAmount

/**
 * Confirm handler for the bank reload. Shows the loading dialog, takes the
 * account info already held by the view model (or fetches it when missing),
 * builds the ReloadAmount from the view model's balance and amount, and
 * launches [ReloadCoroutine].
 */
class ReloadSubmitHandler(private val fragment: BankingReloadFragment) : () -> Unit {

    /**
     * The loading dialog is shown before any work so the user sees progress while account info may
     * be fetched.
     */
    override fun invoke() {
        fragment.navigator.show()
        fragment.viewModel.apply {
            // Account info already held from an earlier result is reused; the repository is
            // queried only when it is null.
            val accountInfo = reloadResult.value ?: repository.buildMachineInfo()
            // Amount pairs the current points balance with the requested amount, both read at the
            // moment of confirmation.
            val reloadAmount = ReloadAmount(pointsBalance, pointsAmount)
            CoroutineLauncher.launch(
                viewModel = this@apply,
                block = ReloadCoroutine(
                    viewModel = this@apply,
                    amount = reloadAmount,
                    accountInfo = accountInfo
                )
            )
        }
    }
}
