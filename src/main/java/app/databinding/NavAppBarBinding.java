/*
 * Binds a layout with an app bar and a navigation host through SimpleToolbarBinding. The
 * superclass gets only the close button and the toolbar. The app bar and the fragment container
 * are cast from their slots but not kept. A single dirtyFlags bit records whether invalidateAll
 * has run since the last executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class NavAppBarBinding extends SimpleToolbarBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Slots 1 to 4 by id; slot 0 is the root, hence five slots.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.btn_close, 3);
    viewIdIndex.put(R.id.nav_host_fragment, 4);
  }

  public long dirtyFlags;

  public NavAppBarBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  private NavAppBarBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Passes btn_close (slot 3) before the toolbar (slot 2), in the order the superclass expects.
    super(bindingComponent, root, (ImageButton) bindings[3], (Toolbar) bindings[2]);
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[4];
    // Overwritten right away by invalidateAll, which leaves only bit 0x1.
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library find this binding from the root view.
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
