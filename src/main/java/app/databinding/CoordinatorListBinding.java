/*
 * Holds the views of a merchant search result layout: a coordinator with an included result sheet,
 * a list, a retry button, a progress bar, a fragment container and a content Group. The
 * constructor stores each view once and then stores three of them again under second names, so the
 * old and new names point to the same objects. The static inflate builds the binding through
 * DataBindingUtil from the fragment_merchant_search_result layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CoordinatorListBinding extends ViewDataBinding {
    public static final int ZERO;
    /**
     * stateBinding is the binding of an included layout, not a view; the sheet's own views are
     * reached through its fields.
     */
    public final RetryListBinding stateBinding;
    public final CoordinatorLayout coordinatorLayout;
    public final Button retryButton;
    public final RecyclerView listView;
    public final Group contentGroup;
    public final FragmentContainerView fragmentContainer;
    public final ProgressBar progressBar;
    public final CoordinatorLayout contentCoordinator;
    /** The included result list sheet (stateBinding) under the name the search result callbacks read. */
    public final RetryListBinding bottomSheet;
    /** The coordinator holding the sheet (coordinatorLayout) under the name the callbacks read. */
    public final CoordinatorLayout bottomSheetArea;
    /** The horizontal merchant list (listView) under the name the callbacks read. */
    public final RecyclerView horizontalMerchantListView;

    static {
        ZERO = 0;
    }

    public CoordinatorListBinding(final Object _bindingComponent, final View _root
        , final RetryListBinding stateBinding
        , final CoordinatorLayout coordinatorLayout
        , final Button retryButton
        , final RecyclerView listView
        , final Group contentGroup
        , final FragmentContainerView fragmentContainer
        , final ProgressBar progressBar
        , final CoordinatorLayout contentCoordinator
        ) {
        super(1, _root, _bindingComponent);
        this.stateBinding = stateBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.retryButton = retryButton;
        this.listView = listView;
        this.contentGroup = contentGroup;
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
        this.contentCoordinator = contentCoordinator;
        // The aliases copy constructor parameters rather than other fields, so their position
        // relative to the lines above does not change their values.
        this.bottomSheet = stateBinding;
        this.bottomSheetArea = coordinatorLayout;
        this.horizontalMerchantListView = listView;
    }

    /**
     * DataBindingUtil.inflate returns the binding for the given layout, and its generic type lets
     * the result be returned here without an explicit cast. If attachToRoot is true, the inflated
     * view is added to root.
     */
    public static CoordinatorListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_merchant_search_result, root, attachToRoot);
    }
}
