/*
 * Binds a titled layout with an app bar and a navigation host through ToolbarBinding2. mapBindings
 * fills six slots. The close button, title text and toolbar go to the superclass, and the app bar
 * and fragment container are only cast locally. One dirtyFlags bit tracks pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class TitledNavBinding2 extends ToolbarBinding2 {
  public static final SparseIntArray viewIdIndex;

  static {
    // Ids fill slots 1 to 5, with the root in slot 0.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.title, 3);
    viewIdIndex.put(R.id.btn_close, 4);
    viewIdIndex.put(R.id.nav_host_fragment, 5);
  }

  public long dirtyFlags;

  public TitledNavBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
  }

  private TitledNavBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Argument order is root, btn_close (4), title (3), toolbar (2), then bindingComponent last.
    super(root, (ImageButton) bindings[4], (TextView) bindings[3], (Toolbar) bindings[2], bindingComponent);
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    FragmentContainerView navHostFragment = (FragmentContainerView) bindings[5];
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library return this binding for the root view.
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
    // Only resets the flags; no view changes.
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
