/*
 * Lets the user pick a label for one transaction history entry. The fragment inflates its layout,
 * sets the activity's app bar with a back action that pops the navigation stack, and observes the
 * activity-scoped view model's combined labels and candidate error. It then starts a load chosen
 * by the entry's amount. The show methods change only the views on the binding, so they need
 * onCreateView to have run first. Each row is a LabelRowItem holding the label and a serializable
 * selection listener.
 */
package jp.elrirel.wallet.presentation.view.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.LabelItemBinding
import app.databinding.RecyclerProgressBinding
import app.history.LabelSelectFragmentBase
import app.history.TransactionHistoryLabelSelectFragmentArgs
import app.common.DispatchListener
import app.listeners.TaggedCallback
import app.listeners.ViewClickListener
import app.listeners2.ViewClickHandler
import androidx.databinding.DataBindingUtil
import app.adapter.ItemAdapter
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Label
import jp.elrirel.wallet.presentation.view.MainActivity
import java.io.Serializable

class TransactionHistoryLabelSelectFragment : LabelSelectFragmentBase() {

    /**
     * Set only in onCreateView, so showEmptyState and showError throw if called before the view
     * exists.
     */
    lateinit var binding: RecyclerProgressBinding
    /**
     * Scoped to the host activity, so the fragment shares this instance with the activity and any
     * other fragment that asks for it the same way.
     */
    private val viewModel: TransactionHistoryViewModel by activityViewModels()
    val args: TransactionHistoryLabelSelectFragmentArgs by navArgs()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_transaction_history_label_select,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as? MainActivity)?.also { mainActivity ->
            mainActivity.setAppBar(
                title = getString(R.string.history_label_select_title),
                backButtonListener = { findNavController().popBackStack() }
            )
        }

        // Both observers are tied to the view lifecycle and stop when the view is destroyed. They
        // are registered before reloadHistory so the results of that load reach this fragment.
        viewModel.combinedLabels.observe(viewLifecycleOwner, TaggedCallback(16, this))
        viewModel.candidatesError.observe(viewLifecycleOwner, DispatchListener(24, this))
        reloadHistory()
    }

    /**
     * The sign of the entry's amount picks the query. An amount of 1200 goes to
     * findInLabelsAndCandidates, while 0 or -300 goes to findOutLabelsAndCandidates. The category
     * id is passed through unchanged in both cases.
     */
    fun reloadHistory() {
        if (args.history.amount > 0) {
            viewModel.findInLabelsAndCandidates(args.history, args.categoryId)
        } else {
            viewModel.findOutLabelsAndCandidates(args.history, args.categoryId)
        }
    }

    /** No labels to choose from: the progress bar, the error area and the list are hidden. */
    fun showEmptyState() {
        binding.progressbar.visibility = View.GONE
        binding.errorArea.contents.visibility = View.GONE
        binding.labelList.visibility = View.GONE
    }

    // Hides the progress bar and shows the error area with a retry action
    fun showError() {
        binding.progressbar.visibility = View.GONE
        binding.errorArea.contents.visibility = View.VISIBLE
        // Each call sets a new listener on the retry button, replacing the one set before.
        binding.errorArea.retryButton.setOnClickListener(ViewClickListener(22, this))
    }

    /**
     * A Groupie row for one label. hideDivider decides whether the row's divider is drawn.
     */
    class LabelRowItem(
        @JvmField
        val label: Label,
        val hideDivider: Boolean,
        val onSelectLabelListener: OnSelectLabelListener
    ) : BindableItem<ViewDataBinding>() {
        /** The listener under the name the click handler reads. */
        @JvmField
        val listener: OnSelectLabelListener = onSelectLabelListener

        override fun getLayout(): Int = R.layout.row_label

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            // The cast throws ClassCastException unless row_label generates LabelItemBinding.
            val binding = viewBinding as LabelItemBinding
            binding.label = label
            binding.divider.visibility = if (hideDivider) View.GONE else View.VISIBLE
            // hands the label to the caller's listener and closes the screen
            binding.root.setOnClickListener(ViewClickHandler(20, this))
        }
    }

    @Keep
    interface OnSelectLabelListener : Serializable {
        fun onSelectLabel(label: Label)
    }
}
