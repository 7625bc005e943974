/*
 * Binds a tutorial page of one image and one button, mapped by id to slots 1 and 2 and handed to
 * ButtonImageBaseBinding; it has no variables, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TutorialBinding4 extends ButtonImageBaseBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tutorial_img, 1);
    sViewsWithIds.put(R.id.tutorial_button, 2);
  }

  public TutorialBinding4(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private TutorialBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The button, slot 2, goes before the image, slot 1, to match the superclass parameter order.
    super(bindingComponent, root, (Button) bindings[2], (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Sets 0x1 on construction and on each invalidateAll, so hasPendingBindings is true until
      // executeBindings clears it.
      mDirtyFlags = 0x1L;
    }

    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
