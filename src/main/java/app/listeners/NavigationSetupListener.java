package app.listeners;

import android.util.SparseArray;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.click.NavTabSelectHandler;

/**
 * Holds the state shared by bottom-navigation setup: per-tab NavController ids, the selected
 * controller, the first tab's tag and whether it is showing.
 */
public final class NavigationSetupListener implements BottomNavigationView.b_2 {
    public final androidx.lifecycle.r_2 selectedNavController;
    public final sg.u_2 graphHolder;
    public final androidx.fragment.app.d0_2 fragmentManager;
    public final String firstFragmentTag;
    /**
     * Maps tab ids to the tags of their navigation host fragments.
     */
    public final SparseArray navControllerIds;
    public final rg.l_2 navigationHandler;
    /**
     * Mutable flag shared with other listeners; updated when the first tab is shown or left.
     */
    public final sg.s_2 isOnFirstFragment;

    public NavigationSetupListener(androidx.fragment.app.e0_2 fragmentManager, SparseArray navControllerIds, sg.u_2 graphHolder, String firstFragmentTag, sg.s_2 isOnFirstFragment, androidx.lifecycle.r_2 selectedNavController, NavTabSelectHandler navigationHandler) {
        this.fragmentManager = fragmentManager;
        this.navControllerIds = navControllerIds;
        this.graphHolder = graphHolder;
        this.firstFragmentTag = firstFragmentTag;
        this.isOnFirstFragment = isOnFirstFragment;
        this.selectedNavController = selectedNavController;
        this.navigationHandler = navigationHandler;
    }
}
