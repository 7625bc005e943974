/*
 * Binds a layout with a toolbar, a progress bar and a content frame through
 * ProgressToolbarBinding. The superclass gets the close button, the progress bar and the toolbar.
 * The app bar, title text and FrameLayout container are cast from their slots but not kept.
 * Pending state is one dirtyFlags bit, set by invalidateAll and cleared by executeBindings, which
 * changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.elrirel.toyamakankou.R;

public final class ProgressContainerBinding extends ProgressToolbarBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Six ids plus the root in slot 0 give the seven slots below.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.title, 3);
    viewIdIndex.put(R.id.btn_close, 4);
    viewIdIndex.put(R.id.progress_bar, 5);
    viewIdIndex.put(R.id.container, 6);
  }

  public long dirtyFlags;

  public ProgressContainerBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
  }

  private ProgressContainerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // btn_close (4), progress_bar (5) and toolbar (2), in superclass order.
    super(bindingComponent, root, (ImageButton) bindings[4], (ProgressBar) bindings[5], (Toolbar) bindings[2]);
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    FrameLayout container = (FrameLayout) bindings[6];
    TextView title = (TextView) bindings[3];
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Makes the binding retrievable from its root view.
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
