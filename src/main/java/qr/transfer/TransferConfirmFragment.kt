/*
 * Shows the confirmation screen for a transfer held in the view model it shares with its activity.
 * It caches the hosting activity on attach and inflates its binding in onCreateView. After the
 * view is created, it registers observers for transfer data, completion, errors and the checked
 * state, and each observer dispatches back to this fragment by a numeric code.
 */
package qr.transfer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.dispatch.CallbackDispatcher
import app.observers.ObserverDispatcher
import app.databinding.NotificationBinding as FragmentTransferConfirmBinding
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferActivity
import jp.elrirel.wallet.presentation.view.remittance.transfer.TransferViewModel

class TransferConfirmFragment : TransferInputFragmentBase() {
  companion object {
    const val INITIAL_STATE = 0
  }

  lateinit var binding: FragmentTransferConfirmBinding
  internal lateinit var activity: TransferActivity

  /**
   * The view model is scoped to the activity, so other fragments in the same activity read and
   * write the same transfer state.
   */
  val viewModel: TransferViewModel by activityViewModels()

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // This cast throws if the fragment is hosted by any other activity.
    activity = requireActivity() as TransferActivity
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentTransferConfirmBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewModel.transfer.observe(viewLifecycleOwner, TransferInputFragmentObserver(this, 0))
    viewModel.transferDone.observe(viewLifecycleOwner, ObserverDispatcher(26, this))

    viewModel.error.observe(viewLifecycleOwner, TransferInputFragmentObserver(this, 1))

    viewModel.isChecked.observe(viewLifecycleOwner, CallbackDispatcher(20, this))
  }
}
