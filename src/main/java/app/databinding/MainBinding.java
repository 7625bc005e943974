/*
 * Holds the top-level views of the main screen: an app bar, a toolbar, a title text, three image
 * buttons, a coordinator layout, a fragment container, a bottom navigation bar, an extended
 * floating action button and an overlay view. The constructor stores each view in a final field in
 * parameter order, and no binding logic lives here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class MainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final BottomNavigationView bottomNavigation;
    public final ImageButton backButton;
    /**
     * This field is the container view, not a fragment; the fragment hosted inside it has to be
     * obtained through a FragmentManager.
     */
    public final FragmentContainerView navHostFragment;
    /**
     * overlayView is typed as a plain View, so only View methods such as visibility and click
     * handling are available without a cast.
     */
    public final View overlayView;
    /**
     * An ExtendedFloatingActionButton can extend or shrink to show or hide its label text.
     */
    public final ExtendedFloatingActionButton fab;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final ImageButton firstToolbarButton;
    public final ImageButton secondToolbarButton;
    public final TextView titleView;

    public MainBinding(final Object _bindingComponent, final View _root
        , final AppBarLayout appBar
        , final BottomNavigationView bottomNavigation
        , final ImageButton backButton
        , final FragmentContainerView navHostFragment
        , final View overlayView
        , final ExtendedFloatingActionButton fab
        , final CoordinatorLayout coordinatorLayout
        , final Toolbar toolbar
        , final ImageButton firstToolbarButton
        , final ImageButton secondToolbarButton
        , final TextView titleView
        ) {
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.backButton = backButton;
        this.navHostFragment = navHostFragment;
        this.overlayView = overlayView;
        this.fab = fab;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.firstToolbarButton = firstToolbarButton;
        this.secondToolbarButton = secondToolbarButton;
        this.titleView = titleView;
    }
}
