/*
 * Lists the stamps of one rally passed in the fragment arguments. When the view is created, it
 * asks the hosting RallyActivity to show its bottom buttons with a refresh action and a divider
 * action, then observes stampsView from the shared view model. Each StampItem row shows or hides
 * its stamp group by acquisition state and forwards container taps through a
 * DispatchClickListener.
 */
package app.rally

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.RallyStampBinding2 as RallyStampBinding
import app.databinding.RecordListBaseBinding
import app.dialog.DispatchClickListener
import app.observers.ObserverDispatcher
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel

class RallyStampListFragment : RallyFragmentBaseF() {

    val viewModel: RallyViewModel by activityViewModels()

    lateinit var binding: RecordListBaseBinding

    @JvmField
    var savedState: Parcelable? = null

    /**
     * Casts on first use, so the host must be a RallyActivity or the access throws.
     */
    val rallyActivity by lazy { requireActivity() as RallyActivity }

    /**
     * Read once from the arguments under EXTRA_RALLY_TAG; if the arguments or the key are missing,
     * the cast of null to Rally throws.
     */
    val rally: Rally by lazy { arguments?.getSerializable("EXTRA_RALLY_TAG") as Rally }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecordListBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rallyActivity.showBottomButtons(rally, RallyStampListRefreshAction(this), ShowSpaceViewAction(this))
        viewModel.stampsView.observe(viewLifecycleOwner, ObserverDispatcher(12, this))
    }

    inner class StampItem(@JvmField val stamp: RallyStamp) : BindableItem<RallyStampBinding>() {
        override fun getLayout(): Int = R.layout.row_stamp_list
        override fun bind(viewBinding: RallyStampBinding, position: Int) {
            viewBinding.setStamp(stamp)

            // Both branches set visibility and text style, so a reused row never keeps the state
            // of the stamp it showed before.
            if (stamp.isAcquired) {
                viewBinding.stampGroup.visibility = View.VISIBLE
                viewBinding.stampSubtitle.setTextAppearance(R.style.RallyAcquiredStampSeqStyle)
            } else {
                viewBinding.stampGroup.visibility = View.GONE
                viewBinding.stampSubtitle.setTextAppearance(R.style.RallyStampSeqStyle)
            }

            viewBinding.container.setOnClickListener(DispatchClickListener(12, this@RallyStampListFragment, this))
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
