/*
 * Binds the complete-screen app bar layout to its views. The constructor calls mapBindings, which
 * collects the root and each id in viewIdIndex into a seven-slot array. It hands four of those
 * views to ToolbarBinding and exposes two of them again under extra names. dirtyFlags is the only
 * state: invalidateAll sets it and requests a rebind, executeBindings clears it without touching a
 * view, and hasPendingBindings reports which of the two happened last.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class AppBarCompleteBinding extends ToolbarBinding {
  /**
   * Maps view ids to slots in the array that mapBindings fills. Slot 0 is the root, so the largest
   * index, 6, gives the array size of 7.
   */
  public static final SparseIntArray viewIdIndex;

  static {
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.btn_close, 3);
    viewIdIndex.put(R.id.complete_animation, 4);
    viewIdIndex.put(jp.elrirel.toyamakankou.R.id.progressbar, 5);
    viewIdIndex.put(R.id.nav_host_fragment, 6);
  }

  /**
   * Pending-work bits, read and written under this object's lock; zero means no rebind is pending.
   */
  public long dirtyFlags;

  /** The close button and the completion animation under the names the complete observer reads. */
  public final ImageButton btnClose;

  public final ImageView completeAnimation;

  public AppBarCompleteBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
  }

  private AppBarCompleteBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageButton) bindings[3], (ImageView) bindings[4], (ProgressBar) bindings[5],
        (Toolbar) bindings[2]);
    // Both names refer to one view: btn_close is slot 3, and the super call passes slot 3 as
    // closeButton.
    btnClose = closeButton;
    completeAnimation = logoView;
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[6];
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers this binding on the root view so the library can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
