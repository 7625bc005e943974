/*
 * Binds one tutorial page to named fields without data variables. The page is a scroll view root
 * holding labels, an image, a help link and a register button. Of the 8 slots that mapBindings
 * fills, the constructor passes only the register button at slot 7 and the help link at slot 6 to
 * the superclass. Bind passes just clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class TutorialBinding extends ButtonTextBinding {

  public static final SparseIntArray viewIdIndex;

  /**
   * -1 keeps the binding dirty until the first pass clears it.
   */
  public long pendingFlags = -1;

  public TutorialBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndex));
  }

  private TutorialBinding(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[7], (TextView) bindings[6]);
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Bit 0x1 is the only flag this layout uses.
          pendingFlags = 0x1L;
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
  public final void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.tutorial_label, 1);
      viewIdIndex.put(R.id.tutorial_image, 2);
      viewIdIndex.put(R.id.tutorial_desc_layout, 3);
      viewIdIndex.put(R.id.tutorial_desc_title, 4);
      viewIdIndex.put(R.id.tutorial_desc, 5);
      viewIdIndex.put(R.id.help_link, 6);
      viewIdIndex.put(R.id.btn_register, 7);
  }
}
