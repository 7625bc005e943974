/*
 * Shows one stamp of a rally in a two-page ViewPager2, with the detail on the first page and a map
 * on the second. Both pages receive the rally and the stamp from this fragment's navigation
 * arguments. A TabLayoutMediator links the tabs to the pages, and the tab titles are set by a
 * dispatcher. An observer of rallyStampView in the activity-scoped view model handles later
 * changes under the view lifecycle.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabPagerBinding
import app.dispatch.CallbackDispatcher
import app.merchant.search.MultiObserver
import app.rally.RallyStampDetailFragment
import app.rally.RallyStampDetailMapFragment
import app.rally.RallyStampDetailViewPagerFragmentArgs
import com.google.android.material.tabs.TabLayoutMediator

/**
 * One stamp of a rally in two tabs, its detail and its spots on a map; the map tab is hidden for a
 * stamp without spots.
 */
class RallyStampDetailViewPagerFragment : Fragment() {

    val viewModel: RallyViewModel by activityViewModels()

    lateinit var binding: TabPagerBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // fromBundle throws if a required navigation argument is missing from the bundle.
        val args = RallyStampDetailViewPagerFragmentArgs.fromBundle(requireArguments())
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            // The count is fixed at two; showing or hiding the map tab is not decided by the
            // adapter.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                (if (position == 0) RallyStampDetailFragment() else RallyStampDetailMapFragment()).apply {
                    arguments = Bundle().apply {
                        // Each page gets its own bundle with the same rally and stamp.
                        putSerializable("EXTRA_RALLY_TAG", args.rally)
                        putSerializable("EXTRA_STAMP_TAG", args.stamp)
                    }
                }
        }
        // Must come after the adapter is set, because attach throws IllegalStateException when the
        // ViewPager2 has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CallbackDispatcher(TAB_TITLES, this)).attach()
        viewModel.rallyStampView.observe(viewLifecycleOwner, MultiObserver(17, this))
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /** Dispatcher id that titles the detail and map tabs. */
        private const val TAB_TITLES = 5
    }
}
