/*
 * Binds a label row. setLabel stores the label and raises a dirty bit, and the next bind pass sets
 * the row's icon from the label's icon resource and sets its name text. Slots 1 and 2 of the
 * 6-slot array hold the icon and name views, which are found by their layout tags. The static
 * table places the divider and two guidelines at slots 3 to 5.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Label;

public final class LabelItemBinding2 extends LabelItemBinding {
  public static final SparseIntArray viewIdIndex;

  /**
   * Bit 0x1 means a new label and 0x2 a full invalidation; -1 sets both until the first pass.
   */
  public long pendingFlags = -1;

  public LabelItemBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndex));
  }

  private LabelItemBinding2(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Of the three id-mapped views, only the divider at slot 3 is handed to the superclass.
    super(bindingComponent, root, (View) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
    iconView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    nameText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          pendingFlags = 0x2L;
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
  public final void setLabel(Label label) {
      this.label = label;
      synchronized(this) {
          pendingFlags |= 0x1L;
      }
      notifyChange();
      super.requestRebind();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    // Defaults used when no label is set: icon resource 0 and a null name.
    int iconRes = 0;
    Label label = this.label;
    String name = null;

    // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so both views are
    // set even if the label did not change.
    if ((dirtyFlags & 0x3L) != 0 && label != null) {
            name = label.getName();
            iconRes = label.iconRes();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        ImageView iconView = this.iconView;
        // Throws if the icon view is null, before the adapter is called.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconView, "view");
        ImageBindingAdapter.setIconResource(iconView, iconRes);
        textbinding.TextBindingAdapter.setText(this.nameText, name);
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.divider, 3);
      viewIdIndex.put(R.id.end_guideline, 4);
      viewIdIndex.put(R.id.start_guideline, 5);
  }
}
