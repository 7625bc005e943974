/*
 * Hosts a two-page ViewPager2 with tabs: page 0 is the rally list and page 1 the rally history.
 * The binding is inflated in onCreateView and has to exist before onViewCreated sets the adapter.
 * TabLayoutMediator then asks the callback dispatcher for each tab's title, so the tab text and
 * the page content come from different classes.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TabPagerBinding3
import app.dispatch.CallbackDispatcher
import app.rally.HiltViewPagerFragment
import app.rally.RallyHistoryFragment
import app.rally.RallyListFragment
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Rally list pager; the shared callback dispatcher titles its tabs (all, participating, history).
 * The tree holds the list of all rallies and the history, so those are its two pages.
 */
class RallyViewPagerFragment : HiltViewPagerFragment() {

    lateinit var binding: TabPagerBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            // Fixed at two to match the two branches of createFragment, where every position other
            // than 0 gives the history.
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                if (position == 0) RallyListFragment() else RallyHistoryFragment()
        }
        // Any dispatcher id other than 5 titles the rally list tabs (its position 2 is the history).
        val titles = CallbackDispatcher(TAB_TITLES, this)
        // Pager position 1 is passed to the dispatcher as position 2, so the second tab gets the
        // history title and not the participating one. The adapter is set above before attach
        // runs, because the mediator refuses to attach to a pager that has no adapter.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            titles.onConfigureTab(tab, if (position == 0) 0 else 2)
        }.attach()
    }

    companion object {
        private const val TAB_TITLES = 0
    }
}
