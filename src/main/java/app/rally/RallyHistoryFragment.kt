/*
 * Fragment listing past rallies from a RallyViewModel scoped to the activity, so the other rally
 * screens share the same instance. The view is inflated from TitleListBinding, and
 * expiredRalliesView is observed through a CallbackDispatcher of kind 3. Each RallyItem binds one
 * rally. A tap on it saves the list's scroll state, asks the view model for the rally's detail and
 * stamps, and then navigates to the detail screen.
 */
package app.rally

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.RallyItemBinding
import app.databinding.TitleListBinding
import app.dispatch.CallbackDispatcher
import app.navigation.NavigationHelper
import app.util.NavControllerProvider
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel

/**
 * The history tab of the rallies: expired and exchanged rallies from the activity-scoped
 * RallyViewModel; the shared callback dispatcher fills the list whenever they change.
 */
class RallyHistoryFragment : HiltRallyFragment() {

    val viewModel: RallyViewModel by activityViewModels()

    lateinit var binding: TitleListBinding

    /** The list scroll position, saved when a rally is opened and restored with the next list. */
    @JvmField
    var recyclerState: Parcelable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TitleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Because viewLifecycleOwner is used, the observer is removed with the view and added
        // again when the view is recreated.
        viewModel.expiredRalliesView.observe(viewLifecycleOwner, CallbackDispatcher(3, this))
    }

    inner class RallyItem(val rally: Rally) : BindableItem<RallyItemBinding>() {
        override fun getLayout(): Int = R.layout.row_rally
        override fun bind(viewBinding: RallyItemBinding, position: Int) {
            viewBinding.rally = rally
            // The period string from showPeriod fills the format's placeholder.
            viewBinding.dateText.text = getString(R.string.rally_period_format, rally.showPeriod())
            viewBinding.cardView.setOnClickListener {
                // The state is saved before navigating, while the list still exists; with no
                // layout manager it is saved as null.
                recyclerState = binding.ralliesRecyclerView.layoutManager?.onSaveInstanceState()
                // The detail and stamps are requested before navigating, for this row's rally id.
                viewModel.findRallyDetailAndStamps(rally.id)
                NavigationHelper.navigateSafely(
                    NavControllerProvider.find(this@RallyHistoryFragment),
                    R.id.action__rally_view_pager_to_rally_detail
                )
            }
        }
    }
}
