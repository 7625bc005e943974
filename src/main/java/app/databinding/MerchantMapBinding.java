/*
 * Binds the merchant map screen together with an included search-result bottom sheet. The included
 * layout's own binding is created by mapBindings and handed to the superclass. The outer binding
 * has no data variables of its own. invalidateAll, hasPendingBindings and executeBindings each
 * also act on the included binding, so invalidating or running this binding covers the bottom
 * sheet too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class MerchantMapBinding extends CoordinatorListBinding {
  /**
   * Records that the view at slot 1 holds the include named
   * bottom_sheet_merchant_search_result_list, whose binding goes into slot 2. It is built in the
   * static block.
   */
  public static final ViewDataBinding.IncludedLayouts includeBindings;

  public static final SparseIntArray viewIdIndex;
  public long pendingFlags = -1;

  public MerchantMapBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeBindings, viewIdIndex));
  }

  private MerchantMapBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (RetryListBinding) bindings[2], (CoordinatorLayout) bindings[1],
        (Button) bindings[5], (RecyclerView) bindings[6], (Group) bindings[7], (FragmentContainerView) bindings[3],
        (ProgressBar) bindings[4], (CoordinatorLayout) bindings[8]);
    // With this link in place, a rebind that the included binding requests is routed through this
    // binding.
    if (stateBinding != null) {
      // link the included binding back to this binding
      setContainedBinding(stateBinding);
    }
    this.coordinatorLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Bit 0x2 marks a full invalidation. The included binding is invalidated as well, so
          // both are redrawn together.
          pendingFlags = 0x2L;
    }
    stateBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (pendingFlags != 0) {
              return true;
          }
      }
    // The binding is dirty if either it or the included one has work. Once this binding's own
    // flags are 0, the answer comes from the bottom sheet.
    if (stateBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
    // Runs the included binding's pending work within this pass, since this layout has none of its
    // own.
    stateBinding.executePendingBindings();
  }

  static {
      includeBindings = new ViewDataBinding.IncludedLayouts(9);
      includeBindings.setIncludes(1,
          new String[] {"bottom_sheet_merchant_search_result_list"},
          new int[] {2},
          new int[] {R.layout.bottom_sheet_merchant_search_result_list});
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.map_fragment_container, 3);
      viewIdIndex.put(R.id.progress_bar, 4);
      viewIdIndex.put(R.id.button_change_to_list, 5);
      viewIdIndex.put(R.id.horizontal_merchant_list_view, 6);
      viewIdIndex.put(R.id.map_content_group, 7);
      viewIdIndex.put(R.id.show_snackbar_area, 8);
  }
}
