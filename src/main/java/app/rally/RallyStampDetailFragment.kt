package app.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.callbacks.ResultCallbacks
import app.databinding.CardTextBinding
import app.databinding.RallyStampBinding
import app.dialog.ErrorDialog
import app.model.StampSpot
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel

/**
 * Shows one rally stamp and offers the acquire button that matches how the stamp can be obtained.
 */
class RallyStampDetailFragment : BaseFragment() {
    private lateinit var binding: RallyStampBinding

    private var selectedStamp: RallyStamp? = null

    private val viewModel: RallyViewModel by activityViewModels()
    private val rallyActivity: RallyActivity by lazy {
        requireActivity() as RallyActivity
    }
    /**
     * Both extras are cast without a null check, so the fragment must always be created with the
     * rally and stamp arguments set.
     */
    private val rally: Rally by lazy { arguments?.getSerializable("EXTRA_RALLY_TAG") as Rally }

    val resultLauncher = registerForActivityResult(b.c_2(), ResultCallbacks(4, this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RallyStampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds on return from another screen; selectedStamp stays null until onViewCreated has
        // run.
        selectedStamp?.let(::bindStamp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val stamp = arguments?.getSerializable("EXTRA_STAMP_TAG") as RallyStamp
        selectedStamp = stamp
        rallyActivity.setTitle(stamp.name)
        // Observers use viewLifecycleOwner so they stop when the view is destroyed, not when the
        // fragment is.
        viewModel.rallyStampView.e(viewLifecycleOwner) { bindStamp(it) }
        viewModel.sheetVisibleView.e(viewLifecycleOwner) {
            if (it) {
                rallyActivity.showAcquireSheet()
            } else {
                rallyActivity.hideAcquireSheet()
            }
        }
    }

    /**
     * Does nothing when the view model holds no stamp. The stamp is reloaded after either dialog
     * is shown, not after it is dismissed.
     */
    fun showAcquireDialog(acquired: Boolean) {
        viewModel.rallyStampView.d()?.let { stamp ->
            if (acquired) {
                val message = getString(R.string.rally_stamp_detail_acquire_msg_format_rally_finished, stamp.name, rally.name)
                ErrorDialog.ErrorDialogBuilder(requireContext()).apply {
                    setMessage(message)
                    setNeutralButton(R.string.rally_stamp_detail_acquire_btn_neutral) {
                        // Rally details are requested before popping back, so the detail screen
                        // gets fresh data; the false flag keeps rallyDetailFragment on the stack.
                        viewModel.findRallyDetailAndStamps(rally.id)
                        c.b_2.g(this@RallyStampDetailFragment).run {
                            n(R.id.rallyDetailFragment, false)
                        }
                    }
                }.showError()
            } else {
                val message = getString(R.string.rally_stamp_detail_acquire_msg_format, stamp.name)
                ErrorDialog.ErrorDialogBuilder(requireContext()).apply { setMessage(message) }.showError()
            }
            viewModel.loadStamp(rally.id, stamp.id)
        }
    }

    private fun bindStamp(stamp: RallyStamp) {
        // A rally that is neither joined nor exchanged never shows the acquire button, whatever
        // the stamp state.
        if (!rally.isParticipate && !rally.isExchanged) {
            rallyActivity.hideAcquireButton()
            binding.spaceView.visibility = View.GONE
        } else if (stamp.isAcquired) {
            // With a null acquiredAt the date text keeps its old value, but the date view is still
            // made visible.
            stamp.acquiredAt?.let {
                binding.acquiredDate.text =
                    getString(R.string.rally_stamp_detail_acquire_date_format, it.P(DATE_FORMAT))
            }
            binding.thumbnailAcquiredGroup.visibility = View.VISIBLE
            binding.acquiredDate.visibility = View.VISIBLE
            binding.spaceView.visibility = View.GONE
            rallyActivity.hideAcquireButton()
        } else {
            // The acquire button depends on the position of the stamp's use type
            when (stamp.useType().ordinal) {
                0 ->
                    rallyActivity.showAcquireButton(R.string.rally_stamp_detail_button_acquire_by_stamp_code, StampObtainedAction(this, stamp))

                1 ->
                    rallyActivity.showAcquireButton(R.string.rally_stamp_detail_button_acquire_by_gps, StampAcquireLocationAction(this, stamp))

                3 ->
                    rallyActivity.showAcquireButton(R.string.rally_stamp_detail_button_acquire_by_stamp_code, StampCodeScanAction(this, stamp))

                else -> {
                }
            }
        }
    }

    private inner class SpotRowItem(private val spot: StampSpot) : fc.a_2() {
        override fun f(): Int = R.layout.row_stamp_detail_spot

        override fun g(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as CardTextBinding).run {
                seqText.text = spot.seq
                // Merchant rows show the merchant name; location rows hide it, because a recycled
                // row may still have it visible.
                when (val s = spot) {
                    is StampSpot.MerchantSpot -> {
                        merchantName.run {
                            text = s.merchant.name
                            visibility = View.VISIBLE
                        }
                        detailText.text = s.merchant.address
                    }
                    is StampSpot.LocationSpot -> {
                        merchantName.visibility = View.GONE
                        detailText.text = s.address
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The gap between date and time is a full-width space, not an ASCII one.
         */
        private val DATE_FORMAT = ck.b_2.b("yyyy/MM/dd　HH:mm")
    }
}
