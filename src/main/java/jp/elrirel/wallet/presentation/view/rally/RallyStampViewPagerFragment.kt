/*
 * Shows the stamps of a rally in a two-page ViewPager2, with the list first and the map second.
 * onViewCreated reads the rally from the arguments into the public rally field. Each page gets
 * that rally when the adapter creates it. A TabLayoutMediator then links the tabs, and observing
 * selectedRallyView in the shared view model lets the dispatcher react when the selected rally
 * changes. Because the pages read the field at creation time, the field is the state that connects
 * the reload to the pages.
 */
package jp.elrirel.wallet.presentation.view.rally

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TabPagerBinding2
import app.dispatch.CallbackDispatcher
import app.observers.ObserverDispatcher
import app.rally.HiltStampViewPagerFragment
import app.rally.RallyStampListFragment
import app.rally.RallyStampMapFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import jp.elrirel.toyamakankou.R
import jp.elrirel.wallet.model.Rally

/**
 * The stamps of the selected rally in two tabs, the stamp list and the stamp map; the rally is
 * passed under "EXTRA_RALLY_TAG" and handed on to both pages.
 */
class RallyStampViewPagerFragment : HiltStampViewPagerFragment() {

    val viewModel: RallyViewModel by activityViewModels()

    /**
     * Lazy cast on first use; it throws ClassCastException under any other activity.
     */
    val rallyActivity: RallyActivity by lazy { requireActivity() as RallyActivity }

    lateinit var binding: TabPagerBinding2

    /** The rally shown; replaced when the selected rally is reloaded. */
    @JvmField
    var rally: Rally? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rally_stamp_view_pager, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without arguments, or with no rally under the key, the field stays null, and the pages
        // then receive null.
        rally = arguments?.getSerializable("EXTRA_RALLY_TAG") as Rally?
        val pager = view.requireViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2

            override fun createFragment(position: Int): Fragment =
                (if (position == 0) RallyStampListFragment() else RallyStampMapFragment()).apply {
                    // The field is read when a page is created, so a page made after a reload gets
                    // the new rally. Pages that already exist keep the bundle they were given.
                    arguments = Bundle().apply { putSerializable("EXTRA_RALLY_TAG", rally) }
                }
        }
        // Attached after the adapter is set, which attach requires.
        TabLayoutMediator(view.requireViewById<TabLayout>(R.id.tab_layout), pager, ObserverDispatcher(0, this)).attach()
        viewModel.selectedRallyView.observe(viewLifecycleOwner, CallbackDispatcher(6, this))
    }
}
