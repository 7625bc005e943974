/*
 * Acts as one of three callbacks, and which one it is registered for fixes the meaning of its two
 * untyped fields. As a SearchView close listener it holds the search view and a
 * MerchantKeywordSearchFragment, and clears the query and focus. As a task completion listener it
 * holds a ReviewManager and MainActivity, and starts the review flow once review info arrives. As
 * a reselection listener it holds the tag map and the fragment manager. Each method casts the
 * fields unchecked, so calling a method the instance was not built for throws ClassCastException.
 */
package app.listeners;

import android.util.SparseArray;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import app.click.ActivityCallback;
import app.merchant.search.MerchantKeywordSearchFragment;
import jp.elrirel.wallet.presentation.view.MainActivity;

public final class MainScreenCallbacks implements BottomNavigationView.OnNavigationItemReselectedListener, OnCompleteListener, SearchView.OnCloseListener {
    public final Object source;
    public final Object owner;

    public MainScreenCallbacks(Object source, Object owner) {
        this.source = source;
        this.owner = owner;
    }

    /** For the reselection use: the tab id to fragment tag map held as source. */
    @SuppressWarnings("unchecked")
    public SparseArray<String> getGraphIdToTagMap() {
        return (SparseArray<String>) source;
    }

    /** For the reselection use: the fragment manager held as owner. */
    public FragmentManager getFragmentManager() {
        return (FragmentManager) owner;
    }

    @Override
    public final boolean onClose() {
        SearchView searchView = (SearchView) this.source;
        MerchantKeywordSearchFragment merchantKeywordSearchFragment = (MerchantKeywordSearchFragment) this.owner;
        sg.i_2.e("$searchView", searchView);
        sg.i_2.e("this$0", merchantKeywordSearchFragment);
        CharSequence query = searchView.getQuery();
        sg.i_2.d("searchView.query", query);
        // An empty query skips search(""), so closing a search box that is already empty does not
        // run a search.
        if (query.length() > 0) {
            merchantKeywordSearchFragment.search("");
        }
        SearchView searchView2 = merchantKeywordSearchFragment.searchView;
        if (searchView2 != null) {
            searchView2.clearFocus();
        }
        // Returning true consumes the close, so the SearchView skips its own default close
        // handling.
        return true;
    }

    @Override
    public final void onComplete(Task task) {
        ReviewManager manager = (ReviewManager) this.source;
        MainActivity mainActivity = (MainActivity) this.owner;
        sg.i_2.e("$manager", manager);
        sg.i_2.e("this$0", mainActivity);
        sg.i_2.e("task", task);
        // An unsuccessful request for review info ends here, with no flow launched.
        if (task.isSuccessful()) {
            Task currentTask = manager.launchReviewFlow(mainActivity, (ReviewInfo) task.getResult());
            sg.i_2.d("manager.launchReviewFlow(this, task.result)", currentTask);
            // The callback runs on the main thread once the review flow completes.
            currentTask.addOnCompleteListener(new ActivityCallback(mainActivity, 6));
        }
    }

    /**
     * Reselecting the current tab pops its stack back to the tab's start destination (source: tab
     * id to fragment tag map, owner: the fragment manager).
     */
    @Override
    public final void onNavigationItemReselected(@NonNull MenuItem item) {
        SparseArray graphIdToTagMap = (SparseArray) this.source;
        FragmentManager fragmentManager = (FragmentManager) this.owner;
        // If no fragment carries the mapped tag, navHostFragment is null and the next line throws
        // NullPointerException.
        NavHostFragment navHostFragment = (NavHostFragment) fragmentManager.findFragmentByTag((String) graphIdToTagMap.get(item.getItemId()));
        NavController navController = navHostFragment.getNavController();
        // Passing false keeps the start destination itself and pops only the screens above it.
        navController.popBackStack(navController.getGraph().getStartDestinationId(), false);
    }
}
