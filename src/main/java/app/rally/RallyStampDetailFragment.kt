/*
 * Shows one stamp of a rally inside RallyActivity and drives that activity's acquire button and
 * acquire sheet. The rally and the stamp come from the fragment arguments. The stamp is kept in
 * selectedStamp and bound again on every resume. The view model's rallyStampView and
 * sheetVisibleView are observed for as long as the view exists. After an acquire,
 * showAcquireDialog shows a message and reloads the stamp through the view model. SpotRowItem
 * renders one stamp spot as a row in a list.
 */
package app.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import app.dispatch.CallbackDispatcher
import app.merchant.search.MultiObserver
import app.databinding.SpotBinding
import app.databinding.RallyStampBinding
import app.dialog.ErrorDialog
import app.model.StampSpot
import com.xwray.groupie.databinding.BindableItem
import org.threeten.bp.format.DateTimeFormatter
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.model.RallyStamp
import jp.elrirel.wallet.presentation.view.rally.RallyActivity
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel

class RallyStampDetailFragment : RallyFragmentBaseG() {
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: RallyStampBinding

    /**
     * Null until onViewCreated runs, so onResume binds nothing before then.
     */
    var selectedStamp: RallyStamp? = null

    val viewModel: RallyViewModel by activityViewModels()
    val rallyActivity: RallyActivity by lazy {
        requireActivity() as RallyActivity
    }
    /**
     * Read on first access. The cast to a non-null Rally throws if the argument is missing.
     */
    val rally: Rally by lazy { arguments?.getSerializable("EXTRA_RALLY_TAG") as Rally }

    /**
     * Registered while the fragment is being constructed, because the Activity Result API rejects
     * registration after the fragment is created.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(4, this) as ActivityResultCallback<ActivityResult>)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RallyStampBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        selectedStamp?.let(::bindStamp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws if the argument is missing, since the cast is to a non-null type.
        val stamp = arguments?.getSerializable("EXTRA_STAMP_TAG") as RallyStamp
        selectedStamp = stamp
        rallyActivity.setTitle(stamp.name)
        viewModel.rallyStampView.observe(viewLifecycleOwner, MultiObserver(15, this))
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.sheetVisibleView.observe(viewLifecycleOwner) {
            if (it) {
                rallyActivity.showAcquireSheet()
            } else {
                rallyActivity.hideAcquireSheet()
            }
        }
    }

    fun showAcquireDialog(acquired: Boolean) {
        // Does nothing if rallyStampView has no value. In both branches, loadStamp is called right
        // after show(), not when the dialog is dismissed.
        viewModel.rallyStampView.value?.let { stamp ->
            if (acquired) {
                val message = getString(R.string.rally_stamp_detail_acquire_msg_format_rally_finished, stamp.name, rally.name)
                ErrorDialog.ErrorDialogBuilder(requireContext()).apply {
                    setMessage(message)
                    setNeutralButton(R.string.rally_stamp_detail_acquire_btn_neutral) {
                        // Refreshes the rally detail, then pops back to rallyDetailFragment and
                        // keeps that screen, since inclusive is false.
                        viewModel.findRallyDetailAndStamps(rally.id)
                        NavHostFragment.findNavController(this@RallyStampDetailFragment).run {
                            popBackStack(R.id.rallyDetailFragment, false)
                        }
                    }
                }.show()
            } else {
                val message = getString(R.string.rally_stamp_detail_acquire_msg_format, stamp.name)
                ErrorDialog.ErrorDialogBuilder(requireContext()).apply { setMessage(message) }.show()
            }
            viewModel.loadStamp(rally.id, stamp.id)
        }
    }

    /** The acquire result under the name the observer calls: true when the rally is finished. */
    fun updateFinishState(finished: Boolean) = showAcquireDialog(finished)

    fun bindStamp(stamp: RallyStamp) {
        // This check comes first, so a rally the user neither joined nor exchanged shows no
        // button, even for an acquired stamp.
        if (!rally.isParticipate && !rally.isExchanged) {
            rallyActivity.hideAcquireButton()
            binding.dividerView.visibility = View.GONE
        } else if (stamp.isAcquired) {
            // The date text is set only when acquiredAt is non-null, but it is made visible either
            // way.
            stamp.acquiredAt?.let {
                binding.stampCountText.text =
                    getString(R.string.rally_stamp_detail_acquire_date_format, it.format(DATE_FORMAT))
            }
            binding.emptyGroup.visibility = View.VISIBLE
            binding.stampCountText.visibility = View.VISIBLE
            binding.dividerView.visibility = View.GONE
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

    /**
     * Inner class, so each row holds a reference to the fragment. Visibility of merchantName is
     * set in both branches, because a reused binding may still carry the previous row's state.
     */
    inner class SpotRowItem(private val spot: StampSpot) : BindableItem<ViewDataBinding>() {
        override fun getLayout(): Int = R.layout.row_stamp_detail_spot

        override fun bind(viewBinding: ViewDataBinding, position: Int) {
            (viewBinding as SpotBinding).run {
                spotSeq.text = spot.seq
                when (val s = spot) {
                    is StampSpot.MerchantSpot -> {
                        merchantName.run {
                            text = s.merchant.name
                            visibility = View.VISIBLE
                        }
                        address.text = s.merchant.address
                    }
                    is StampSpot.LocationSpot -> {
                        merchantName.visibility = View.GONE
                        address.text = s.address
                    }
                }
            }
        }
    }

    companion object {
        @JvmField
        val DATE_FORMAT: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd　HH:mm")
    }
}
