/*
 * Binds the main activity layout to named fields without data variables. The layout holds an app
 * bar, toolbar buttons, a fragment container, bottom navigation and a floating action button. The
 * public constructor asks mapBindings for a 13-slot array, with the root ConstraintLayout at slot
 * 0 and each id from the static table at its paired slot. The private constructor casts slots into
 * the superclass fields, and bind passes only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.elrirel.toyamakankou.R;

public final class MainActivityBinding extends MainBinding {

  public static final SparseIntArray viewIdIndex;

  /**
   * Guarded by this object's lock; -1 keeps the binding dirty until the constructor's
   * invalidateAll and the first pass have run.
   */
  public long pendingFlags = -1;

  public MainActivityBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndex));
  }

  private MainActivityBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Argument order follows the superclass constructor, not slot order. For example, the bottom
    // navigation view at slot 10 comes second, right after the app bar at slot 1.
    super(bindingComponent, root, (AppBarLayout) bindings[1], (BottomNavigationView) bindings[10],
        (ImageButton) bindings[5], (FragmentContainerView) bindings[9], (View) bindings[7],
        (ExtendedFloatingActionButton) bindings[12], (CoordinatorLayout) bindings[11],
        (Toolbar) bindings[2], (ImageButton) bindings[3], (ImageButton) bindings[6], (TextView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root so it can be looked up from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Bit 0x1 is the only flag this layout uses.
          pendingFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to push into views, so clearing the flag is the whole pass.
      pendingFlags = 0;
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.app_bar, 1);
      viewIdIndex.put(R.id.toolbar, 2);
      viewIdIndex.put(R.id.toolbar_account_button, 3);
      viewIdIndex.put(R.id.toolbar_title, 4);
      viewIdIndex.put(R.id.btn_close, 5);
      viewIdIndex.put(R.id.toolbar_notification_button, 6);
      viewIdIndex.put(R.id.notification_badge, 7);
      viewIdIndex.put(R.id.nav_host_container, 8);
      viewIdIndex.put(R.id.merchant_keyword_search_fragment, 9);
      viewIdIndex.put(R.id.bottom_navigation_view, 10);
      viewIdIndex.put(R.id.show_snackbar_area, 11);
      viewIdIndex.put(R.id.payment_fab, 12);
  }
}
