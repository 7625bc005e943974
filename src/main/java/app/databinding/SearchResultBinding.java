package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import jp.elrirel.toyamakankou.R;

/**
 * Binds a layout with an app bar, toolbar, title, search field, tab strip and view pager, and has
 * no bound variables of its own.
 */
public final class SearchResultBinding extends SearchTabBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings() returns; slot 0 holds the root, so the
     * highest slot here is 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.search_edit_view, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    /**
     * All bits start set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    public long mDirtyFlags = -1L;

    public SearchResultBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // The count of 7 covers slots 0 to 6 and must grow if a slot is added to sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings() so they can be handed to the superclass.
    private SearchResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout at each slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, (SearchView) bindings[4], (TabLayout) bindings[5], (TextView) bindings[3],
                (Toolbar) bindings[2], (ViewPager) bindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];

        ConstraintLayout baseView = (ConstraintLayout) bindings[0];
        // Clears the root's tag so it no longer holds a tag value from the layout.
        baseView.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty once construction is done.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables to push into views, running the bindings only has to clear the
            // flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets the only flag bit this binding uses and then hands off to requestRebind().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
