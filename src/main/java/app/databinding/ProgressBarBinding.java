/*
 * Binds a two-slot layout: the ConstraintLayout root goes to SimpleLayoutBinding, and a
 * ProgressBar is only cast. The binding evaluates no expressions. dirtyFlags starts all-ones,
 * becomes 1 when the constructor calls invalidateAll, and becomes 0 once executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class ProgressBarBinding extends SimpleLayoutBinding {
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slot 1; slot 0 is the root, which is why mapBindings is asked for 2 entries.
    viewIds.put(R.id.progress_bar, 1);
  }

  public long dirtyFlags = -1;

  public ProgressBarBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 2, null, viewIds));
  }

  private ProgressBarBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // bindings[0] is the root; the cast throws ClassCastException if the layout's root is not a
    // ConstraintLayout.
    super(
        bindingComponent,
        rootView,
        (ConstraintLayout) bindings[0]);
    // Views without a field still get their type checked.
    ProgressBar progressBar = (ProgressBar) bindings[1];
    // rootLayout is the superclass field; its tag is cleared before the binding is stored on the
    // root view.
    rootLayout.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Without this call the first rebind would not be requested.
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
    requestRebind();
  }

}
