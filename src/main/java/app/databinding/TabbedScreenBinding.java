/*
 * Binds a tabbed screen with a title, close button, tab layout, view pager and progress bar,
 * finding them by id and handing them to the superclass. It binds no variables: invalidateAll
 * marks a rebind and executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.elrirel.toyamakankou.R;

public final class TabbedScreenBinding extends TabPagerBinding5 {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.title, 3);
    viewIdIndex.put(R.id.btn_close, 4);
    viewIdIndex.put(R.id.tab_layout, 5);
    viewIdIndex.put(R.id.view_pager, 6);
    viewIdIndex.put(R.id.progress_bar, 7);
  }

  public TabbedScreenBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    // 8 slots: the root at 0 and ids 1 to 7. The app bar and toolbar (slots 1 and 2) are found but
    // not passed on.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 8, null, viewIdIndex));
  }

  private TabbedScreenBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    super(bindings, root,
        (ImageButton) values[4],
        (ProgressBar) values[7],
        (TabLayout) values[5],
        (TextView) values[3],
        (ViewPager2) values[6]);
    ((ConstraintLayout) values[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // The full-invalidate bit is 0x4. hasPendingBindings and executeBindings only test for or
        // reset a nonzero value, so any bit would work in this class.
        dirtyFlags = 0x4L;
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
