/*
 * Runs the bank-account reload flow inside one container by swapping fragments. resetContent
 * starts it with BankingReloadFragment2. showConfirmFragment shows BankingReloadFragment, and
 * showCompleteFragment (also reached through showScreen) shows BankingReloadLoginInfoFragment.
 * Each of those two receives a BalanceWithConfirm under "EXTRA_TAG". The activity-scoped view
 * model is added as a lifecycle observer, so its own onCreate runs with this activity. Back
 * presses open a dialog instead of leaving.
 */
package jp.elrirel.wallet.presentation.view.reload.bank

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.norrerex.BankingReloadFragment
import app.norrerex.BankingReloadFragment2
import app.norrerex.BankingReloadLoginInfoFragment
import app.norrerex.ContextAwareActivityBase
import app.databinding.ToolbarCloseBinding
import app.dialog.ErrorDialog
import app.handlers.ClickRouter
import app.model.ScheduledItem
import app.model.Wallet as Wallet2
import jp.elrirel.toyamakankou.R
import java.io.Serializable

class BankingReloadActivity : ContextAwareActivityBase() {
    /**
     * Serializable so it can travel in a fragment Bundle. The list's elements must also be
     * serializable at runtime.
     */
    data class BalanceWithConfirm(
        val balance: List<ScheduledItem>
    ) : Serializable

    companion object {
        const val EXTRA_MY_WALLET_TAG = "EXTRA_MY_WALLET_TAG"
    }

    private val viewModel: BankingReloadViewModel by viewModels()
    private lateinit var binding: ToolbarCloseBinding

    /**
     * The extra is read on first access. If it is missing or has another type, the cast throws.
     */
    val walletLazy = lazy {
        intent.getSerializableExtra(EXTRA_MY_WALLET_TAG) as Wallet2
    }

    /**
     * Clears the shared lists and error first, so the new start fragment does not see values from
     * an earlier run. These setters must be called on the main thread.
     */
    fun resetContent() {
        viewModel.walletsLiveData.value = null
        viewModel.balancesLiveData.value = null
        viewModel.errorLiveData.value = null

        replaceFragment(BankingReloadFragment2())
    }

        fun showConfirmFragment(balance: BalanceWithConfirm) {
        replaceFragment(BankingReloadFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EXTRA_TAG", balance)
            }
        })
    }

    fun showScreen(balance: BalanceWithConfirm) = showCompleteFragment(balance)

    fun showCompleteFragment(balance: BalanceWithConfirm) {
        replaceFragment(BankingReloadLoginInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("EXTRA_TAG", balance)
            }
        })
    }

    /**
     * replace is committed without adding to the back stack, so back presses never pop to an
     * earlier step.
     */
    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.commit {
            replace(R.id.container, fragment)
        }
    }

    /**
     * super is not called, so the dialog takes over the default back handling.
     */
    override fun onBackPressed() {
        ErrorDialog.ErrorDialogBuilder(this).apply {
                setFormattedMessage(R.string.dialog_return_top)
                hasNegativeButton = true
            }.showCloseDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_reload_banking
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.closeButton.setOnClickListener(ClickRouter(11, this))

        // A recreated activity adds the surviving view model again, so its onCreate runs once for
        // each activity instance.
        lifecycle.addObserver(viewModel)

        // Only on a fresh start; after recreation the fragment manager restores whichever fragment
        // was shown.
        savedInstanceState ?: run {
            resetContent()
        }
    }
}
