/*
 * Binds a web view screen with a toolbar, progress bar and floating action button. mapBindings
 * finds seven views by id, WebViewBinding3 keeps four of them, and invalidateAll schedules a pass
 * that only clears the dirty flag, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import jp.elrirel.toyamakankou.R;

public final class WebViewBinding4 extends WebViewBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.toolbar_title, 3);
    sViewsWithIds.put(R.id.web_view, 4);
    sViewsWithIds.put(R.id.space_view, 5);
    // Qualified with the same R class as the import, so it resolves to the same id space.
    sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 6);
    sViewsWithIds.put(R.id.start_fab, 7);
  }

  public WebViewBinding4(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Eight slots: the root ConstraintLayout at 0 and ids 1 to 7.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 8, null, sViewsWithIds));
  }

  private WebViewBinding4(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // Base order: progress bar (6), action button (7), toolbar (2), web view (4).
    super(bindingComponent, _ui, (ProgressBar) bindings[6],
            (ExtendedFloatingActionButton) bindings[7],
            (Toolbar) bindings[2],
            (WebView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _ui.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; nothing is written to the views.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Marks a pass pending before requestRebind schedules it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
