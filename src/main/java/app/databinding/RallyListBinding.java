/*
 * Binds a three-slot layout with a ConstraintLayout root, passing its RecyclerView and a hint text
 * view to TitleListBinding. No view is cast without a field here. dirtyFlags is the only mutable
 * state, set through invalidateAll and cleared by executeBindings, under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;

public final class RallyListBinding extends TitleListBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // The RecyclerView takes slot 1 and the hint text slot 2, the indices read in the constructor
    // below.
    viewIds.put(R.id.rallies_recycler_view, 1);
    viewIds.put(R.id.no_list_hint_text, 2);
  }

  public long dirtyFlags = -1;

  public RallyListBinding(View rootView, DataBindingComponent bindingComponent) {
    // Three slots: the root plus the two ids.
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, viewIds));
  }

  private RallyListBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // TitleListBinding takes the root view first and the binding component last, unlike the other
    // bindings, whose superclasses take the component first.
    super(
        rootView,
        (TextView) bindings[2],
        (RecyclerView) bindings[1],
        bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the library retrieve this binding from the root view.
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Requested after the flag is set, so the scheduled pass sees a pending rebind.
    requestRebind();
  }

}
