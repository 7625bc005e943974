/*
 * Builds the step graph in code on the nav host, then seeds the shared view model from the launch
 * intent: the wallet's first coin id, the transaction number, and a history observer that turns
 * confirm details into balances. The fragments reach the same view model through
 * activityViewModels, so whatever is set here is what the steps see.
 */
package jp.elrirel.wallet.presentation.view.reload.evvenex

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import app.databinding.ToolbarButtonBinding2
import app.evvenex.BaseReloadActivity
import app.handlers.ClickRouter
import app.model.Coin
import app.model.Point
import app.model.Wallet
import jp.elrirel.toyamakankou.R

/**
 * Reload from a registered bank account: the branch, input and confirm steps run as fragments of
 * one navigation graph and share this activity's view model.
 */
class MinaBankingReloadActivity : BaseReloadActivity() {

    companion object {
        const val CLASS_INIT = 0
        const val EXTRA_MY_WALLET_TAG = "EXTRA_MY_WALLET_TAG"
        const val EXTRA_TRANSACTION_NUMBER_TAG = "EXTRA_TRANSACTION_NUMBER_TAG"
    }

    val viewModel: MinaBankingReloadViewModel by viewModels()
    lateinit var binding: ToolbarButtonBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mina_banking_reload)

        setSupportActionBar(binding.toolbar)
        binding.backButton.setOnClickListener(ClickRouter(17, this))

        // The steps' graph; the fragments move on by these action ids.
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // Setting the graph navigates straight to its start destination, the branch step.
        navController.graph = navController.createGraph(
            R.id.navigation_mina_banking_reload, R.id.mina_banking_reload_branch
        ) {
            fragment<MinaBankingReloadBranchFragment>(R.id.mina_banking_reload_branch) {
                action(R.id.action_branch_to_input) {
                    destinationId = R.id.mina_banking_reload_input
                    // Popping up to the branch step inclusively removes it from the back stack, so
                    // pressing back on the input step does not return to the branch check.
                    navOptions { popUpTo(R.id.mina_banking_reload_branch) { inclusive = true } }
                }
            }
            fragment<MinaBankingReloadInputFragment>(R.id.mina_banking_reload_input) {
                // No pop options here, so pressing back on the confirm step returns to the input
                // step.
                action(R.id.action_input_to_confirm) {
                    destinationId = R.id.mina_banking_reload_confirm
                }
            }
            fragment<MinaBankingReloadConfirmFragment>(R.id.mina_banking_reload_confirm)
        }

        // The reload goes to the wallet's coin balance under the transaction number the caller made.
        val wallet = intent.getSerializableExtra(EXTRA_MY_WALLET_TAG) as Wallet?
        wallet?.balances?.firstOrNull { it is Coin }?.let { viewModel.selectedId = it.id }
        // The confirm step shows the coins the server's confirm says the charge adds, named as the wallet names them.
        viewModel.history.observe(this) { details ->
            viewModel.balances.value = details?.mapNotNull { d ->
                when (val b = wallet?.balances?.firstOrNull { it.id == d.balanceId }) {
                    is Coin -> b.copy(amount = d.amount)
                    is Point -> b.copy(amount = d.amount)
                    else -> null
                }
            }
        }
        // Left unset when the extra is missing.
        intent.getStringExtra(EXTRA_TRANSACTION_NUMBER_TAG)?.let { viewModel.selectedName = it }
    }
}
