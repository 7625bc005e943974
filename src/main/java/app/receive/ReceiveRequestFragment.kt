/*
 * Amount-entry fragment of the receive flow. As the user types, the amount is reformatted, and the
 * OK button is enabled only while the amount is positive. It shares the activity-scoped
 * ReceiveViewModel and observes its request info, confirmed flag and error streams through
 * dispatchers that are handed this fragment.
 */
package app.receive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.databinding.AmountFormBinding
import app.dispatch.CallbackDispatcher
import io.reactivex.rxkotlin.subscribeBy
import app.format.AmountFormatter
import app.listeners.EditTextObservable
import app.rx.FilteredObservable
import app.listeners.LoadingDialog
import app.mapper.AmountMapper
import app.merchant.search.ScreenClickListener
import app.observers.ObserverDispatcher
import app.ui.callback.DispatchCallback
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveViewModel

class ReceiveRequestFragment : OtherReceiveBaseFragment() {
    companion object {
        const val INITIAL_STATE = 0
    }

    lateinit var binding: AmountFormBinding
    internal lateinit var activity: ReceiveActivity
    /**
     * keyboardHelper and loadingDialog are the same lazy instance. It is built from activity on
     * first access, so it must not be read before onAttach has set a ReceiveActivity host.
     */
    @JvmField
    val keyboardHelper: Lazy<LoadingDialog> = lazy { LoadingDialog(activity) }

    /** The same dialog, under the name the request's completion handler reads. */
    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = keyboardHelper
    val viewModel: ReceiveViewModel by createViewModelLazy(
        ReceiveViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // If the host is not a ReceiveActivity, activity stays unset and the later reads at
        // showSoftInput and the dialog throw.
        getActivity()?.let {
            if (it is ReceiveActivity) {
                activity = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        flags: Bundle?
    ): View? {
        val binding: AmountFormBinding = AmountFormBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.okButton.setOnClickListener(ScreenClickListener(23, this))

        // Reformat the entered amount and toggle the OK button as the user types
        FilteredObservable<Long>(EditTextObservable(binding.editAmount), AmountMapper(11)).subscribeBy { amount ->
            if (amount > 0) {
                // A positive amount is formatted, trimmed and written back into the field, which
                // replaces the raw typed text.
                binding.editAmount.setText(AmountFormatter.format(amount).trim())
                AmountFormatter.enable(binding.okButton)
            } else {
                // A zero or negative amount clears the field and disables OK.
                binding.editAmount.setText("")
                AmountFormatter.disable(binding.okButton)
            }
            // Rewriting the text moves the cursor, so it is placed back at the end of the new
            // text.
            val editable = binding.editAmount.text
            if (editable != null) {
                binding.editAmount.setSelection(editable.length)
            }
        }

        // The keyboard is opened on the amount field as soon as the view is ready.
        activity.showSoftInput(binding.editAmount)

        // Each stream goes to a different dispatcher type, and all are bound to the view
        // lifecycle.
        viewModel.requestInfo.observe(viewLifecycleOwner, ObserverDispatcher(24, this))
        viewModel.confirmed.observe(viewLifecycleOwner, CallbackDispatcher(19, this))
        viewModel.error.observe(viewLifecycleOwner, DispatchCallback(5, this))
    }
}
