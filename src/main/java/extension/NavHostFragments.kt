/*
 * Finds or creates a tab's NavHostFragment in the given FragmentManager, keyed by tag.
 */
package extension

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import jp.elrirel.toyamakankou.R

/**
 * The bottom tabs' NavHostFragments: each tab keeps one, found again by its tag.
 */
object NavHostFragments {
    /**
     * Returns the tab's NavHostFragment under fragmentTag, creating it for navGraphId and adding it
     * to the tab container (committed at once) when it does not exist yet.
     */
    fun obtainNavHostFragment(fragmentManager: FragmentManager, fragmentTag: String, navGraphId: Int): NavHostFragment {
        // A fragment under the tag that is not a NavHostFragment makes the cast throw.
        val existingFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
        existingFragment?.let { return it }
        val navHostFragment = NavHostFragment.create(navGraphId)
        fragmentManager.beginTransaction()
            .add(R.id.nav_host_container, navHostFragment, fragmentTag)
            .commitNow()
        return navHostFragment
    }
}
