/*
 * Starts with the next button disabled and wires the three cards, the action button and next to
 * listener classes told apart by index. It routes the shared view model's error, history, topUp,
 * navigation and amount LiveData to observers. Nothing in this class enables next again, so that
 * is left to those listeners and observers.
 */
package jp.elrirel.wallet.presentation.view.reload.evvenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.DetailCardBinding
import app.dispatch.CallbackDispatcher
import app.evvenex.BaseInputFragment
import app.evvenex.InputFragmentButtonListener
import app.evvenex.InputFragmentClickListener
import app.evvenex.InputFragmentExpireObserver
import app.evvenex.InputFragmentListObserver
import app.listeners.LoadingDialog
import app.merchant.search.ScreenClickListener
import jp.elrirel.toyamakankou.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * Amount input step: fixed-amount cards add to the amount, and next confirms the charge before
 * moving on to the confirm step.
 */
class MinaBankingReloadInputFragment : BaseInputFragment() {

    companion object {
        /** Date format of the bank authorisation's expiry date. */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        @JvmField
        val FORMATTER: DateTimeFormatter = DATE_FORMATTER
    }

    lateinit var binding: DetailCardBinding

    val viewModel: MinaBankingReloadViewModel by activityViewModels()

    @JvmField
    val loadingDialog: Lazy<LoadingDialog> = lazy { LoadingDialog(requireActivity()) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mina_banking_reload_input, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset every time the view is created, so coming back to this step always starts with
        // next disabled.
        binding.inputNextBtn.isEnabled = false
        binding.cardA.setOnClickListener(InputFragmentButtonListener(this, 0))
        binding.cardC.setOnClickListener(ScreenClickListener(19, this))
        binding.cardB.setOnClickListener(InputFragmentClickListener(this, 1))
        binding.actionButton.setOnClickListener(InputFragmentClickListener(this, 0))
        binding.inputNextBtn.setOnClickListener(InputFragmentButtonListener(this, 1))

        viewModel.error.observe(viewLifecycleOwner, InputFragmentListObserver(this, 0))
        // This step and the activity both observe history, so a new list of confirm details
        // updates both.
        viewModel.history.observe(viewLifecycleOwner, InputFragmentListObserver(this, 1))
        viewModel.topUp.observe(viewLifecycleOwner, InputFragmentExpireObserver(this, 0))
        viewModel.navigation.observe(viewLifecycleOwner, InputFragmentExpireObserver(this, 1))
        // The amount the cards build up is delivered back to this screen through a dispatcher.
        viewModel.amount.observe(viewLifecycleOwner, CallbackDispatcher(16, this))
    }
}
