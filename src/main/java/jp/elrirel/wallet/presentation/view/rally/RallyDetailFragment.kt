/*
 * Shows the detail of the rally selected in the activity-scoped RallyViewModel. The views are
 * filled by dispatcher and observer objects subscribed under the view lifecycle, which read the
 * binding and the host activity through this fragment. The companion holds the date formatter used
 * for the rally's period and reward expiry.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.RallyDetailBinding
import app.dispatch.CallbackDispatcher
import app.merchant.search.MultiObserver
import app.rally.RallyDetailFragmentBase
import org.threeten.bp.format.DateTimeFormatter

/**
 * Detail of the rally selected in the activity-scoped RallyViewModel; the shared callback
 * dispatcher fills the views whenever the selected rally changes.
 */
class RallyDetailFragment : RallyDetailFragmentBase() {

    val viewModel: RallyViewModel by activityViewModels()

    /**
     * Lazy cast on first use; it throws ClassCastException if the host is not a RallyActivity.
     */
    val rallyActivity: RallyActivity by lazy { requireActivity() as RallyActivity }

    lateinit var binding: RallyDetailBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false; the fragment manager adds the root.
        binding = RallyDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view lifecycle owner drops this subscription when the view is destroyed, so a new
        // view subscribes afresh.
        viewModel.selectedRallyView.observe(viewLifecycleOwner, CallbackDispatcher(2, this))
        // The rewards an exchange granted, shown in a dialog that reloads the rally when closed.
        viewModel.mapMarkersView.observe(viewLifecycleOwner, MultiObserver(14, this))
    }

    companion object {
        /** Date format of the rally's period and reward expiry. */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")

        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DATE_FORMATTER
    }
}
