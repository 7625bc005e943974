package app.listeners;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Keeps the bottom navigation selection in step with the fragment back stack.
 */
public final class BackStackChangedListener implements androidx.fragment.app.d0_2.m {
    public final androidx.fragment.app.d0_2 fragmentManager;
    public final sg.s_2 isOnFirstFragment;
    public final String firstFragmentTag;
    public final BottomNavigationView bottomNavigationView;
    public final sg.t_2 firstFragmentGraphId;
    public final androidx.lifecycle.r_2 selectedNavController;

    public BackStackChangedListener(sg.s_2 isOnFirstFragment, androidx.fragment.app.e0_2 fragmentManager, String firstFragmentTag, BottomNavigationView bottomNavigationView, sg.t_2 firstFragmentGraphId, androidx.lifecycle.r_2 selectedNavController) {
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.bottomNavigationView = bottomNavigationView;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public final void onBackStackChanged() {
        sg.s_2 isOnFirstFragment = this.isOnFirstFragment;
        androidx.fragment.app.d0_2 fragmentManager = this.fragmentManager;
        String firstFragmentTag = this.firstFragmentTag;
        BottomNavigationView bottomNavigationView = this.bottomNavigationView;
        sg.t_2 firstFragmentGraphId = this.firstFragmentGraphId;
        androidx.lifecycle.r_2 selectedNavController = this.selectedNavController;
        sg.i_2.e("$isOnFirstFragment", isOnFirstFragment);
        sg.i_2.e("$fragmentManager", fragmentManager);
        sg.i_2.e("$this_setupWithNavController", bottomNavigationView);
        sg.i_2.e("$firstFragmentGraphId", firstFragmentGraphId);
        sg.i_2.e("$selectedNavController", selectedNavController);
        // When not on the first tab and its entry is no longer anywhere on the back stack, the
        // first tab has been popped, so its menu item is selected again.
        if (!isOnFirstFragment.a) {
            sg.i_2.d("firstFragmentTag", firstFragmentTag);
            // Linear scan of back stack entries by name; stops at the first match.
            int count = fragmentManager.F();
            boolean found = false;
            int index = 0;
            while (true) {
                if (index >= count) {
                    break;
                }
                if (sg.i_2.a(((androidx.fragment.app.d0_2.i_2) fragmentManager.d.get(index)).getName(), firstFragmentTag)) {
                    found = true;
                    break;
                }
                index++;
            }
            if (!found) {
                bottomNavigationView.setSelectedItemId(firstFragmentGraphId.a);
            }
        }
        NavController navController = (NavController) selectedNavController.d();
        // A controller with no current destination has lost its graph state; navigating to the
        // graph's start destination restores it.
        if (!(navController == null || navController.d() != null)) {
            navController.i(navController.f().c, null);
        }
    }
}
