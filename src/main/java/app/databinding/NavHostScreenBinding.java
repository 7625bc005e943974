/*
 * Binds a screen that hosts a navigation fragment container under a toolbar with a title and a
 * progress bar. Views are found by id into six slots, and the toolbar, title, progress bar and
 * fragment container are handed to the superclass. The app bar in slot 1 is looked up but not
 * passed on. There are no bound variables, so executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import jp.elrirel.toyamakankou.R;

public final class NavHostScreenBinding extends FragmentHostBinding2 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.toolbar_title, 3);
    viewIdIndex.put(R.id.progress_bar, 4);
    viewIdIndex.put(R.id.nav_host_fragment, 5);
  }

  public NavHostScreenBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 6, null, viewIdIndex));
  }

  private NavHostScreenBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    super(bindings, root,
        (FragmentContainerView) values[5],
        (ProgressBar) values[4],
        (Toolbar) values[2],
        (TextView) values[3]);
    ((ConstraintLayout) values[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Leaves the flag at 0x1, so hasPendingBindings reports true until the first executeBindings
    // runs.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
