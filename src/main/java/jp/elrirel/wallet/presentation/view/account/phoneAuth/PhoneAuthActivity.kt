/*
 * Hosts the phone authentication flow, whose steps are fragments inside a navigation host in
 * contentContainer, under a toolbar set up from the data-bound layout. Fragments call back into it
 * to switch between the up arrow and a close button, set the toolbar title and read
 * transactionType. onCreate must run before any of these, because binding is only assigned there.
 * The transaction type comes from the launching intent and is handed to the activity-scoped view
 * model. Back presses go to the nav controller first and fall back to a confirmation dialog, whose
 * positive action finishes the activity.
 */
package jp.elrirel.wallet.presentation.view.account.phoneAuth

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import app.databinding.ToolbarWithBackBinding
import app.dialog.ErrorDialog
import app.listeners.ViewClickListener
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.presentation.common.TransactionType
import phoneauth.InjectableActivity

class PhoneAuthActivity : InjectableActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarWithBackBinding
    private val viewModel by viewModels<PhoneAuthViewModel>()
    /**
     * Read from the intent on first access and cached after that. The launching intent must carry
     * a TransactionType under this key, or the cast fails.
     */
    val transactionType by lazy {
        intent.getSerializableExtra("EXTRA_TRANSACTION_TAG") as TransactionType
    }

    /**
     * The counterpart of hideCloseButton: the toolbar shows either the up arrow or the close
     * button, not both.
     */
    fun showCloseButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.btnClose.visibility = View.VISIBLE
        binding.btnClose.setOnClickListener(ViewClickListener(9, this))
    }

    fun hideCloseButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.btnClose.visibility = View.GONE
    }

    fun setToolbarTitle(@StringRes textId: Int) {
        binding.titleText.text = getString(textId)
    }

    fun showCloseConfirmDialog() {
        ErrorDialog.Builder(this).apply {
            setMessage(R.string.phone_auth_close_message)
            hasNegativeButton = true
            // The activity finishes only from this positive action.
            positiveAction = {
                finish()
            }
        }.show()
    }

    /**
     * When there is nothing to navigate up to, leaving asks for confirmation instead.
     */
    override fun onBackPressed() {
        binding.contentContainer.findNavController().let {
            // If currentDestination is null, navigateUp is never called. navigateUp returns false
            // at the graph's start, and the dialog is shown in either case. super is not called,
            // so Back never finishes the activity directly.
            if (it.currentDestination == null || !it.navigateUp()) {
                showCloseConfirmDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_phone_auth
        )
        setSupportActionBar(binding.toolbar)
        supportActionBar?.show()
        // This runs on every creation, including recreation, so the view model always holds the
        // intent's type.
        viewModel.transactionType = transactionType
        // Lets the view model receive this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
