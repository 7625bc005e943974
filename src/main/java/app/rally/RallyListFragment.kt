/*
 * Lists rallies from the activity-scoped RallyViewModel. The view is inflated from
 * TitleListBinding, and ralliesView is observed once the view exists. RallyItem binds one rally
 * per row and forwards card taps through a ClickDispatcher.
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
import app.listeners.ClickDispatcher
import app.merchant.search.MultiObserver
import com.xwray.groupie.databinding.BindableItem
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally
import jp.elrirel.wallet.presentation.view.rally.RallyViewModel

class RallyListFragment : RallyFragmentBase() {

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * data.
     */
    val viewModel: RallyViewModel by activityViewModels()

    lateinit var binding: TitleListBinding

    @JvmField
    var savedState: Parcelable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TitleListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner ties updates to the view, so they stop when the view
        // is destroyed even if the fragment lives on.
        viewModel.ralliesView.observe(viewLifecycleOwner, MultiObserver(13, this))
    }

    inner class RallyItem(@JvmField val rally: Rally) : BindableItem<RallyItemBinding>() {
        override fun getLayout(): Int = R.layout.row_rally
        override fun bind(viewBinding: RallyItemBinding, position: Int) {
            viewBinding.rally = rally
            // Formats the rally's showPeriod() text into the rally_period_format string resource.
            viewBinding.dateText.text = getString(R.string.rally_period_format, rally.showPeriod())
            viewBinding.cardView.setOnClickListener(ClickDispatcher(18, this@RallyListFragment, this))
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
