package app.listeners;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.click.NavTabSelectHandler;
import kotlin.jvm.internal.Ref;

/**
 * Holds the state shared by bottom-navigation setup: per-tab NavController ids, the selected
 * controller, the first tab's tag and whether it is showing.
 */
public final class NavigationSetupListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MutableLiveData<NavController> selectedNavController;
    public final Ref.ObjectRef<String> graphHolder;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    /**
     * Maps tab ids to the tags of their navigation host fragments.
     */
    public final SparseArray<String> navControllerIds;
    public final NavTabSelectHandler navigationHandler;
    /**
     * Mutable flag shared with other listeners; updated when the first tab is shown or left.
     */
    public final Ref.BooleanRef isOnFirstFragment;

    public NavigationSetupListener(FragmentManager fragmentManager, SparseArray<String> navControllerIds, Ref.ObjectRef<String> graphHolder, String firstFragmentTag, Ref.BooleanRef isOnFirstFragment, MutableLiveData<NavController> selectedNavController, NavTabSelectHandler navigationHandler) {
        this.fragmentManager = fragmentManager;
        this.navControllerIds = navControllerIds;
        this.graphHolder = graphHolder;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
        this.navigationHandler = navigationHandler;
    }

    /**
     * Shows the tab of the selected item: the first tab stays at the bottom of the back stack and
     * any other tab is attached above it, so back from another tab returns to the first one.
     */
    /** The tab id to fragment tag map. */
    public SparseArray<String> getGraphIdToTagMap() {
        return navControllerIds;
    }

    /** The tag of the selected tab's fragment. */
    public Ref.ObjectRef<String> getSelectedItemTag() {
        return graphHolder;
    }

    /** Told the id of each newly selected tab. */
    public NavTabSelectHandler getSelectItemListener() {
        return navigationHandler;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // No fragment transaction can run once the state is saved.
        if (fragmentManager.isStateSaved()) {
            return false;
        }
        String selectedTag = navControllerIds.get(item.getItemId());
        if (sg.i_2.a(graphHolder.element, selectedTag)) {
            return false;
        }
        fragmentManager.popBackStack(firstFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        NavHostFragment selectedFragment = (NavHostFragment) fragmentManager.findFragmentByTag(selectedTag);
        if (!sg.i_2.a(firstFragmentTag, selectedTag)) {
            FragmentTransaction transaction = fragmentManager.beginTransaction()
                    .attach(selectedFragment)
                    .setPrimaryNavigationFragment(selectedFragment);
            // The other tabs were taken off by the pop above; the first tab, which stays at the
            // bottom of the back stack, is detached under the selected one.
            for (int i = 0; i < navControllerIds.size(); i++) {
                String tag = navControllerIds.valueAt(i);
                if (!sg.i_2.a(tag, selectedTag)) {
                    transaction.detach(fragmentManager.findFragmentByTag(firstFragmentTag));
                }
            }
            transaction.addToBackStack(firstFragmentTag).setReorderingAllowed(true).commit();
        }
        graphHolder.element = selectedTag;
        isOnFirstFragment.element = sg.i_2.a(selectedTag, firstFragmentTag);
        selectedNavController.setValue(selectedFragment.getNavController());
        navigationHandler.invoke(item.getItemId());
        return true;
    }
}
