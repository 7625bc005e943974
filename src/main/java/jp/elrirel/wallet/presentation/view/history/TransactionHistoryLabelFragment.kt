/*
 * Lists the histories of one label for one month and keeps them current: each history change,
 * error, dealer lookup and history selection from the shared TransactionHistoryViewModel reaches
 * this fragment through a small observer or listener object built with a reference to it. The view
 * must be inflated first, because every observer is bound to the view lifecycle.
 */
package jp.elrirel.wallet.presentation.view.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.databinding.ListRefreshBinding
import app.history.LabelFragmentBase
import app.history.LabelFragmentListener
import app.history.LabelFragmentObserver
import app.history.TransactionHistoryLabelFragmentArgs
import app.listeners.TaggedCallback
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.History
import jp.elrirel.wallet.presentation.view.MainActivity

/**
 * The histories of one label in one month and breakdown type (from the chart screen), with their
 * total. The histories come from the view model shared with the history tab.
 */
class TransactionHistoryLabelFragment : LabelFragmentBase() {

    /**
     * Scoped to the activity, so this screen and the history tab read the same histories and
     * selection.
     */
    val viewModel: TransactionHistoryViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: ListRefreshBinding

    /**
     * Resolved lazily, so the arguments are read only when first used, in onViewCreated.
     */
    @JvmField
    val args: Lazy<TransactionHistoryLabelFragmentArgs> = navArgs()

    /** A history whose label sheet waits for its dealer's category. */
    @JvmField
    var pendingHistory: History? = null

    /** The hosting main screen, set on attach (the label sheet and the error messages need it). */
    @JvmField
    var activity: MainActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host is not a MainActivity, because of the safe cast.
        activity = requireActivity() as? MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transaction_history_label, container, false)
        return binding.root
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
     * and registered again when it is recreated, never twice.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        // The footer shows the yearMonth argument exactly as it was passed.
        binding.footerText.text = args.value.yearMonth
        binding.refreshLayout.setOnRefreshListener(LabelFragmentListener(this))
        // One observer class serves both the histories and the errors; the integer it is given
        // tells the two registrations apart.
        viewModel.histories.observe(owner, LabelFragmentObserver(this, 0))
        viewModel.error.observe(owner, LabelFragmentObserver(this, 1))
        viewModel.merchantDealer.observe(owner, LabelFragmentListener(this))
        viewModel.selectedHistory.observe(owner, TaggedCallback(15, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val CLASS_INIT = 0
    }
}
