/*
 * Keeps the bottom navigation in step with the fragment back stack, where NavigationSetupListener
 * adds a back stack entry named firstFragmentTag each time a tab other than the first is chosen.
 * On every back stack change it checks the isOnFirstFragment flag. If another tab is showing but
 * no entry with that name is left, it selects the first tab's item again. It then makes sure the
 * selected NavController has a current destination. The Ref holders and the LiveData are mutable,
 * so values written into them after construction are what each change reads.
 */
package app.listeners;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Ref;

public final class BackStackChangedListener implements FragmentManager.OnBackStackChangedListener {
    public final FragmentManager fragmentManager;
    /**
     * Read afresh on each change; true means the first tab is showing, and the back stack scan is
     * skipped.
     */
    public final Ref.BooleanRef isOnFirstFragment;
    public final String firstFragmentTag;
    public final BottomNavigationView bottomNavigationView;
    /**
     * Item id that is selected to return to the first tab; its element is read at change time, not
     * at construction.
     */
    public final Ref.IntRef firstFragmentGraphId;
    /**
     * May hold null, in which case the start-destination check at the end does nothing.
     */
    public final MutableLiveData<NavController> selectedNavController;

    public BackStackChangedListener(Ref.BooleanRef isOnFirstFragment, FragmentManager fragmentManager, String firstFragmentTag, BottomNavigationView bottomNavigationView, Ref.IntRef firstFragmentGraphId, MutableLiveData<NavController> selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.bottomNavigationView = bottomNavigationView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public final void onBackStackChanged() {
        Ref.BooleanRef isOnFirstFragment = this.isOnFirstFragment;
        FragmentManager fragmentManager = this.fragmentManager;
        String firstFragmentTag = this.firstFragmentTag;
        BottomNavigationView bottomNavigationView = this.bottomNavigationView;
        Ref.IntRef firstFragmentGraphId = this.firstFragmentGraphId;
        MutableLiveData<NavController> selectedNavController = this.selectedNavController;
        sg.i_2.e("$isOnFirstFragment", isOnFirstFragment);
        sg.i_2.e("$fragmentManager", fragmentManager);
        sg.i_2.e("$this_setupWithNavController", bottomNavigationView);
        sg.i_2.e("$firstFragmentGraphId", firstFragmentGraphId);
        sg.i_2.e("$selectedNavController", selectedNavController);
        if (!isOnFirstFragment.element) {
            sg.i_2.d("firstFragmentTag", firstFragmentTag);
            // Linear scan over every entry, compared by sg.i_2.a. For example, with two entries
            // where the one at index 1 matches, found becomes true and the tab stays as it is; an
            // empty back stack (count 0) leaves found false.
            int count = fragmentManager.getBackStackEntryCount();
            boolean found = false;
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }
                if (sg.i_2.a(fragmentManager.getBackStackEntryAt(index).getName(), firstFragmentTag)) {
                    found = true;
                    break;
                }
                index++;
            }
            // With no matching entry left, back has removed the entry pushed for the other tab, so
            // the first tab's item is selected again.
            if (!found) {
                bottomNavigationView.setSelectedItemId(firstFragmentGraphId.element);
            }
        }
        NavController navController = selectedNavController.getValue();
        // Only a non-null controller that has no current destination is sent to its graph's start
        // destination; a null controller, or one already on a destination, is left alone.
        if (!(navController == null || navController.getCurrentDestination() != null)) {
            navController.navigate(navController.getGraph().getStartDestinationId(), null);
        }
    }
}
