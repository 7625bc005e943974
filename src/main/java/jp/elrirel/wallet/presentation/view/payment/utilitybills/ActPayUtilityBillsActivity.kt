/*
 * Hosts the utility bills payment steps and owns their shared ActPayUtilityBillsViewModel. The
 * fragments reach that same instance through activityViewModels. onCreate sets the layout and
 * toolbar, puts the bill from the intent into the view model, and registers the view model for
 * lifecycle callbacks. It then subscribes observers to the view model's LiveData with the activity
 * as owner. The up arrow is routed to the normal back handling.
 */
package jp.elrirel.wallet.presentation.view.payment.utilitybills

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarCompleteBinding
import app.listeners.TaggedCallback
import app.merchant.search.MultiObserver
import app.model.UtilityBills
import app.observers.ClickDispatcher
import app.observers.ObserverDispatcher
import app.payment.utilitybills.UtilityBillsActivityBase
import jp.elrirel.toyamakankou.R

/**
 * Hosts the utility bills payment steps (input, balance detail, confirm) for the bill read from
 * the barcode, which the QR reader passes as EXTRA_UTILITY_BILLS.
 */
class ActPayUtilityBillsActivity : UtilityBillsActivityBase() {
    companion object {
        const val CLASS_INIT = 0
        const val DEFAULT_VALUE = 0
        /**
         * The intent key under which the bill arrives as a Serializable UtilityBills.
         */
        const val EXTRA_UTILITY_BILLS = "EXTRA_UTILITY_BILLS"
    }

    /**
     * Activity-scoped instance; the step fragments get this same object.
     */
    val viewModel: ActPayUtilityBillsViewModel by viewModels()

    /**
     * Assigned in onCreate by setContentView; it must not be read before that.
     */
    lateinit var binding: AppBarCompleteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_act_pay_utility_bills)
        setSupportActionBar(binding.toolbar)
        // The up arrow ends in onSupportNavigateUp below.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Closing asks for confirmation first.
        binding.closeButton.setOnClickListener(ClickDispatcher(1, this))

        (intent.getSerializableExtra(EXTRA_UTILITY_BILLS) as? UtilityBills)?.let {
            // The safe cast means a missing extra, or one of another type, leaves amountData unset
            // instead of throwing.
            viewModel.amountData.value = it
        }
        // amountData is set before the view model is attached, so it is already filled when any
        // lifecycle callback runs.
        lifecycle.addObserver(viewModel)

        // These observers are bound to the activity's own lifecycle, not to a fragment view.
        viewModel.amount.observe(this, MultiObserver(7, this))
        // Payment finished: the close button and up arrow go, the completion animation plays.
        viewModel.error.observe(this, ObserverDispatcher(3, this))
        // Operation time out: the dialog closes the payment and goes back to the top screen.
        // (TaggedCallback's default branch: a type with no case of its own.)
        viewModel.confirmed.observe(this, TaggedCallback(29, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves like the back key, and true reports the event handled.
        onBackPressed()
        return true
    }
}
