package qr.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.observers.ClickDispatcher
import app.observers.ObserverDispatcher
import app.ui.callback.DispatchCallback
import app.format.AmountFormatter
import app.databinding.AmountInputBinding2
import app.util.clearText
import app.util.resetInput
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel

/**
 * Collects the transfer amount. It starts with the next button disabled, fills the field from an
 * existing positive amount and opens the soft keyboard. Readiness and transfer changes are
 * observed for the view's lifetime and routed back here by numeric codes.
 */
class TransferInputFragment : TransferConfirmFragmentBase() {
  lateinit var binding: AmountInputBinding2
  internal lateinit var activity: TransferActivity

  val viewModel: TransferViewModel by activityViewModels()

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The field is only set for a TransferActivity host; with any other host it stays unset, and
    // reading it in onViewCreated throws.
    requireActivity().also {
      if (it is TransferActivity) {
        activity = it
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AmountInputBinding2.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.btnNext.also {
      it.isEnabled = false

      it.setOnClickListener(ClickDispatcher(11, this))
    }

    viewModel.transfer.value?.also {
      // Zero or negative amounts leave the field empty, the same rule the amount change handler
      // follows.
      if (it.inputAmount > 0L) {
        binding.editAmount.apply {
          setText(AmountFormatter.format(it.inputAmount).trim().toString())
        }
      }
    }

    activity.showSoftInput(binding.editAmount)

    viewModel.isReady.observe(viewLifecycleOwner, DispatchCallback(6, this))

    viewModel.transfer.observe(viewLifecycleOwner, ObserverDispatcher(27, this))
  }

  /**
   * Empties the amount field and resets its input, then blanks the title and hides it while it
   * keeps its layout space.
   */
  fun clearAmountInput() {
    binding.editAmount.apply {
      clearText()
    }

    binding.editAmount.apply {
      resetInput()
    }

    binding.titleText.apply {
      text = ""
      visibility = View.INVISIBLE
    }
  }
}
