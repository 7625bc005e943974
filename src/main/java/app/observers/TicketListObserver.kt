package app.observers

import android.view.View
import androidx.lifecycle.Observer
import app.model.Ticket
import app.ticket.HoldTicketFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

/**
 * Shows the held tickets in the hold tab: the rows replace the list, the loading dialog closes and
 * an empty list shows the activity's hint.
 */
class TicketListObserver(
    private val kind: Int,
    private val fragment: HoldTicketFragment
) : Observer<List<Ticket.HoldSummary>> {

    override fun onChanged(value: List<Ticket.HoldSummary>) {
        val adapter = GroupAdapter<GroupieViewHolder>()
        adapter.update(value.map { fragment.TicketRowAdapter(it) })
        fragment.binding.recyclerView.adapter = adapter
        val activity = fragment.ticketActivity
        activity.loadingDialogLazy.value.dismiss()
        activity.binding.title.visibility = if (value.isEmpty()) View.VISIBLE else View.GONE
    }
}
