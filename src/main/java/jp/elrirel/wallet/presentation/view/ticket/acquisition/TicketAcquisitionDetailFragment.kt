/*
 * Runs the first step of ticket acquisition. It resolves which ticket to show from the host
 * activity's id or deep link, and asks the shared view model to look it up only once. Observers of
 * the detail and its error render the step. Two further observers react to the results of an
 * acquisition: a free ticket acquired, or a paid ticket moving on to input. The step owns no state
 * of its own; everything lives in the activity-scoped `TicketAcquisitionViewModel`.
 */
package jp.elrirel.wallet.presentation.view.ticket.acquisition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.PaymentInputBaseBinding
import app.ticket.acquisition.DetailObserver
import app.ticket.acquisition.TicketDetailBaseFragment
import app.ticket.acquisition.findDetailCoroutine
import app.startup.ScreenEventDispatcher
import app.ui.callback.DispatchCallback
import jp.elrirel.toyamakankou.R

/**
 * チケット詳細. The first step of the acquisition screen: shows the ticket on sale, looked up by the
 * id the screen was opened with (or the deep link's id), and offers the acquisition button.
 */
class TicketAcquisitionDetailFragment : TicketDetailBaseFragment() {

    companion object {
        /**
         * Step number of this fragment; the input step is 1 and the balance detail step is 2.
         */
        const val FRAGMENT_ID = 0
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: PaymentInputBaseBinding

    /**
     * Activity-scoped and shared with the later steps; `viewModel()` exposes it to callers outside
     * the fragment.
     */
    private val viewModel: TicketAcquisitionViewModel by activityViewModels()

    fun viewModel(): TicketAcquisitionViewModel = viewModel

    /**
     * The cast throws if the fragment is hosted by any other activity; the two functions below
     * return the same activity.
     */
    fun getTicketActivity(): TicketAcquisitionActivity = requireActivity() as TicketAcquisitionActivity

    fun acquisitionActivity(): TicketAcquisitionActivity = getTicketActivity()

    fun getHostActivity(): TicketAcquisitionActivity = getTicketActivity()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ticket_acquisition_detail, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The detail and its error are rendered by the same observer class, built with different
        // arguments.
        viewModel.ticketDetail.observe(viewLifecycleOwner, DetailObserver(this, 0))
        viewModel.errorLiveData.observe(viewLifecycleOwner, DetailObserver(this, 1))
        // a free ticket, once acquired, asks whether to go on to the tickets on sale or the held ones
        viewModel.freeTicketAcquiredFlag.observe(viewLifecycleOwner, DispatchCallback(14, this))
        // a paid ticket's purchase goes on to the input step
        viewModel.notAcquirable.observe(viewLifecycleOwner, ScreenEventDispatcher(4, this))
        // The id extra wins; a deep link carries the id in its "id" query parameter. Without
        // either nothing is looked up.
        val activity = getTicketActivity()
        // For example, an id extra of -1 with a deep link id of "42" looks up 42, while "abc"
        // parses to null and nothing is fetched.
        val ticketId = activity.ticketId.takeIf { it != -1L } ?: activity.deepLinkId?.toLongOrNull()
        // A detail that is already loaded is not fetched again, so coming back to this step does
        // not repeat the lookup.
        if (ticketId != null && viewModel.ticketDetail.value == null) {
            viewModel.findDetailCoroutine(ticketId)
        }
    }
}
