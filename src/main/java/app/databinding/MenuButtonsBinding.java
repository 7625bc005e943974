/*
 * Binds a menu of buttons through ButtonGridBinding. mapBindings fills twelve slots: slots 4 to 11
 * come from viewIdIndex, and slots 1 to 3 come from the views' own binding tags. The superclass
 * receives nine buttons, of which key1, key6 and key7 are the ones executeBindings hides. Unlike
 * the other row bindings, invalidateAll sets bit 0x2, and that bit is the one executeBindings
 * tests before changing visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class MenuButtonsBinding extends ButtonGridBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Indices start at 4 because slots 1 to 3 are not listed here.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.title, 4);
    viewIdIndex.put(R.id.btn_close, 5);
    viewIdIndex.put(R.id.menu_card_view, 6);
    viewIdIndex.put(R.id.point_gift_button, 7);
    viewIdIndex.put(R.id.ticket_button, 8);
    viewIdIndex.put(R.id.rally_button, 9);
    viewIdIndex.put(R.id.dummy_button, 10);
    viewIdIndex.put(R.id.dummy_button2, 11);
  }

  public long dirtyFlags;

  public MenuButtonsBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndex));
  }

  private MenuButtonsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1], (ImageButton) bindings[5], (Button) bindings[10],
        (Button) bindings[11], (Button) bindings[7], (Button) bindings[9], (Button) bindings[2],
        (Button) bindings[3], (Button) bindings[8]);
    CardView menuCardView = (CardView) bindings[6];
    TextView title = (TextView) bindings[4];
    dirtyFlags = -1L;
    // Clears the tags that mapBindings used to find these views.
    this.key1.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.key6.setTag(null);
    this.key7.setTag(null);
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
      // 0x2 is the bit that executeBindings tests. For example, the constructor's call leaves 0x2,
      // so the first pass hides the three buttons.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes a snapshot of the flags and resets them under the lock, so a new invalidateAll
      // during the updates below stays pending instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // A full invalidation also marks bits 0x4 and 0x10 in the local copy.
    if((dirtyFlags & 0x2L) != 0) {
      dirtyFlags |= 0x4L;
      dirtyFlags |= 0x10L;
    }

    // The three option buttons are always hidden.
    if ((dirtyFlags & 0x2L) != 0) {
      this.key1.setVisibility(View.GONE);
      this.key6.setVisibility(View.GONE);
      this.key7.setVisibility(View.GONE);
    }
  }
}
