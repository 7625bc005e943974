/*
 * Receive-flow fragment that inflates a card-scroll layout, wires its button to a click dispatcher
 * and observes the request info and error streams of ReceiveViewModel. The view model is scoped to
 * the host activity, so every fragment of that activity shares one instance. binding is set in
 * onCreateView and read in onViewCreated, so that call order is required.
 */
package app.receive

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import app.databinding.CardScrollBinding
import app.dispatch.CallbackDispatcher
import app.merchant.search.ScreenClickListener
import app.observers.ObserverDispatcher
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveViewModel

class ReceiveMoneyFragment : ReceiveBaseFragment() {
    companion object {
        const val DEFAULT_FLAGS = 0
    }

    lateinit var binding: CardScrollBinding
    internal lateinit var activity: ReceiveActivity
    private val viewModel: ReceiveViewModel by createViewModelLazy(
        ReceiveViewModel::class,
        { requireActivity().viewModelStore },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // activity is set only when the host is a ReceiveActivity, and otherwise it stays
        // uninitialized.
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
        val binding: CardScrollBinding = CardScrollBinding.inflate(
            inflater,
            container,
            false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, arguments: Bundle?) {
        binding.button.setOnClickListener(ScreenClickListener(22, this))
        // Observers bound to viewLifecycleOwner stop receiving updates when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.requestInfo.observe(viewLifecycleOwner, ObserverDispatcher(23, this))
        viewModel.error.observe(viewLifecycleOwner, CallbackDispatcher(18, this))
    }
}
