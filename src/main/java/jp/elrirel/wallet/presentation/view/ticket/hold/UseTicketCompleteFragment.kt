package jp.elrirel.wallet.presentation.view.ticket.hold

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.databinding.TicketListBinding
import app.merchant.search.ScreenClickListener
import app.observers.ClickDispatcher
import jp.elrirel.toyamakankou.R
import org.threeten.bp.format.DateTimeFormatter

/**
 * 回数券利用完了: shows until when the use is valid; its buttons go back to the held tickets or
 * home.
 */
class UseTicketCompleteFragment : app.ticket.hold.UseTicketCompleteFragmentBase() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var binding: TicketListBinding

    private val viewModelLazy = activityViewModels<HoldTicketViewModel>()

    @JvmField
    val holdTicketActivity = lazy { requireActivity() as HoldTicketActivity }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_use_ticket_complete, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        holdTicketActivity.value.binding.fabButton.visibility = View.GONE
        viewModelLazy.value.ticketTimeOut.observe(viewLifecycleOwner) { timeOut ->
            binding.subtitleView.text = timeOut?.let { DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").format(it) }
        }
        binding.leftButton.setOnClickListener(ScreenClickListener(29, this))
        binding.rightButton.setOnClickListener(ClickDispatcher(19, this))
    }
}
