/*
 * Binds the tutorial screen: mapBindings finds twenty-three views by id, and six of them go to
 * ToolbarScrollBinding. These are the close and next buttons, the overview text, the progress bar,
 * the toolbar and the scroll view. Operation titles, details, images and other views are found but
 * not kept. Without variables, the dirty flag only marks a pending pass, which clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TutorialBinding2 extends ToolbarScrollBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * All bits set initially, so a pass is pending from creation.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.btn_close, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.tutorial_scroll_view, 6);
    sViewsWithIds.put(R.id.overview_title, 7);
    sViewsWithIds.put(R.id.overview, 8);
    sViewsWithIds.put(R.id.operation_title, 9);
    sViewsWithIds.put(R.id.operation_1_title, 10);
    sViewsWithIds.put(R.id.operation_1_detail, 11);
    sViewsWithIds.put(R.id.image_operation_1, 12);
    sViewsWithIds.put(R.id.operation_2_title, 13);
    sViewsWithIds.put(R.id.operation_2_detail, 14);
    sViewsWithIds.put(R.id.image_operation_2, 15);
    sViewsWithIds.put(R.id.operation_3_title, 16);
    sViewsWithIds.put(R.id.operation_3_detail, 17);
    sViewsWithIds.put(R.id.image_operation_3, 18);
    sViewsWithIds.put(R.id.operation_4_title, 19);
    sViewsWithIds.put(R.id.operation_4_detail, 20);
    sViewsWithIds.put(R.id.empty_box, 21);
    sViewsWithIds.put(R.id.next_operation_area, 22);
    sViewsWithIds.put(R.id.btn_next, 23);
  }

  public TutorialBinding2(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Twenty-four slots: the root at 0 and ids 1 to 23.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 24, null, sViewsWithIds));
  }

  private TutorialBinding2(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    // Base order: close button (4), next button (23), overview text (8), progress bar (5), toolbar
    // (2), scroll view (6).
    super(bindingComponent, _ui, (ImageButton) bindings[4],
            (Button) bindings[23],
            (TextView) bindings[8],
            (ProgressBar) bindings[5],
            (Toolbar) bindings[2],
            (NestedScrollView) bindings[6]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so it can be looked up from the view.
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
      // Only resets the flag; no view is written.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Flag 1 makes hasPendingBindings true until executeBindings clears it.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }
}
