/*
 * Holds a list screen made of a RecyclerView, a progress bar and an included error layout whose
 * own binding is headerView. invalidateAll, executeBindings and hasPendingBindings each pass on to
 * headerView. This way the included layout is refreshed and reported together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ListScreenBindingImpl extends RecyclerProgressBinding  {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses four slots: the root at 0, the component_error_load_data include at 1, progressbar at 2
    // and label_list at 3. The include sits directly inside the root, which is index 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"component_error_load_data"}, new int[] {1}, new int[] {R.layout.component_error_load_data});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(jp.elrirel.toyamakankou.R.id.progressbar, 2);
    sViewsWithIds.put(R.id.label_list, 3);
  }

  public long mDirtyFlags = -1L;

  public ListScreenBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListScreenBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (ButtonLayoutBinding) bindings[1]
    , (androidx.recyclerview.widget.RecyclerView) bindings[3]
    , (android.widget.ProgressBar) bindings[2]
    );
    // mark this binding as the container of the included layout's binding
    ViewDataBinding headerBinding = this.headerView;
    // Registers headerView as contained in this binding, so its rebind requests are handled
    // through this binding.
    if (headerBinding != null) {
      setContainedBinding(headerBinding);
    }
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, since this binding has no bound
    // values of its own.
    headerView.executePendingBindings();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // clear.
    if (headerView.hasPendingBindings()) {
            return true;
    }
    return false;
  }
}
