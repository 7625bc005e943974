/*
 * Binds a text-and-arrow row through ImageCardBinding. The superclass receives the arrow image and
 * the ConstraintLayout root. The text view in slot 1 is cast but not kept. dirtyFlags only moves
 * between the bit set by invalidateAll and zero after executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TextArrowBinding extends ImageCardBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Two ids in slots 1 and 2, plus the root in slot 0, give three slots.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.text, 1);
    viewIdIndex.put(R.id.arrow, 2);
  }

  public long dirtyFlags;

  public TextArrowBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
  }

  private TextArrowBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Here the superclass takes root first and bindingComponent last, unlike the other bindings.
    super(root, (ImageView) bindings[2], (ConstraintLayout) bindings[0], bindingComponent);
    TextView text = (TextView) bindings[1];
    dirtyFlags = -1L;
    // Clears the tag on the inherited root field; the next line then tags the constructor's root
    // parameter with this binding.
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
