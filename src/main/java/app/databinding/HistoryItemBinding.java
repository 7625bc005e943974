/*
 * Binds a history-list row through ProfileBinding. mapBindings walks the root for the twelve ids
 * in viewIdIndex and builds a 13-slot array. The root, the text fields, the divider and the icons
 * go to the superclass, while the arrow, the history area and three guidelines are only cast
 * locally. dirtyFlags holds one pending bit, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class HistoryItemBinding extends ProfileBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Slots 1 to 12 are indexed by view id; slot 0 is the row's root, so 13 slots are needed.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.start_guideline, 1);
    viewIdIndex.put(R.id.end_guideline, 2);
    viewIdIndex.put(R.id.history_area, 3);
    viewIdIndex.put(R.id.icon, 4);
    viewIdIndex.put(R.id.horizontal_guideline, 5);
    viewIdIndex.put(R.id.dealer_name, 6);
    viewIdIndex.put(R.id.breakdown_type, 7);
    viewIdIndex.put(R.id.amount, 8);
    viewIdIndex.put(R.id.arrow, 9);
    viewIdIndex.put(R.id.memo, 10);
    viewIdIndex.put(R.id.memo_icon, 11);
    viewIdIndex.put(R.id.divider, 12);
  }

  public long dirtyFlags;

  public HistoryItemBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdIndex));
  }

  private HistoryItemBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // The root from slot 0 goes up as a ConstraintLayout. The rest follow the superclass order:
    // amount (8), breakdown_type (7), dealer_name (6), divider (12), icon (4), memo (10),
    // memo_icon (11).
    super(bindingComponent, root, (TextView) bindings[8], (TextView) bindings[7], (ConstraintLayout) bindings[0],
        (TextView) bindings[6], (View) bindings[12], (ImageView) bindings[4], (TextView) bindings[10],
        (ImageView) bindings[11]);
    ImageView arrow = (ImageView) bindings[9];
    Guideline endGuideline = (Guideline) bindings[2];
    ConstraintLayout historyArea = (ConstraintLayout) bindings[3];
    Guideline horizontalGuideline = (Guideline) bindings[5];
    Guideline startGuideline = (Guideline) bindings[1];
    dirtyFlags = -1L;
    // this.root is the inherited field, not the root parameter used on the next line.
    this.root.setTag(null);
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
