package app.click

import app.model.Wallet2
import jp.elrirel.wallet.presentation.view.MainViewModel

/**
 * Sets the chosen wallet before loading, so the load sees it.
 */
class SaveSpecificWalletAction(private val model: MainViewModel, private val wallet: Wallet2) {
    suspend operator fun invoke() {
        model.mutableAccount.value = wallet
        model.loadAccount()
    }
}
