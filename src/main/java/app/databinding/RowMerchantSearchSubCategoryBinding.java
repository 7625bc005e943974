/*
 * Binds a merchant-search sub-category row. The name of a Category3 view model is written to the
 * name text view, and the two count views are passed to the superclass but not written here. The
 * constructor collects 4 slots, clears tags, registers itself on the root and calls invalidateAll.
 * setViewModel sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings writes the name
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import app.model.Category3;
import textbinding.TextBindingAdapter;

public final class RowMerchantSearchSubCategoryBinding extends SimpleItemBinding {
  /**
   * Only the count views at slots 2 and 3 are found by id. Slot 0 is the root ConstraintLayout and
   * slot 1 the bound view whose tag is cleared.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.category_count, 2);
    sViewsWithIds.put(R.id.category_count_label, 3);
  }

  public RowMerchantSearchSubCategoryBinding(View root, DataBindingComponent bindingComponent) {
    // The count is 4 because category_count_label, at slot 3, is the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private RowMerchantSearchSubCategoryBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 comes before slot 1 here, in the superclass's parameter order.
    super(bindingComponent, root
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    this.nameText.setTag(null);
    // The root's plain tag is cleared before the binding is stored under R.id.dataBinding.
    root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. Combined with 0x1 from setViewModel, it forms the 0x3 mask
      // in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(Category3 ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so a concurrent setViewModel sets a new
      // bit for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String viewModelName = null;
    Category3 viewModel = mViewModel;

    // For example, with flags 0x1 and a null view model, the test passes but viewModelName stays
    // null, so the name view is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.nameText, viewModelName);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
