/*
 * Binds a rally card. setRally stores the rally and raises a dirty bit, and the next bind pass
 * writes the rally's name and loads its image URL into the card. The card, image and name views at
 * slots 0 to 2 are found by their layout tags. The static table places the thumbnail filter and
 * period views at slots 3 and 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Rally;
import textbinding.TextBindingAdapter;

public final class RallyItemBinding2 extends RallyItemBinding {

  public static final SparseIntArray viewIdIndex;

  /**
   * Bit 0x1 means a new rally and 0x2 a full invalidation; -1 sets both.
   */
  public long pendingFlags = -1;

  public RallyItemBinding2(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndex));
  }

  private RallyItemBinding2(View root, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The period text at slot 4 is the second TextView argument, after the name at slot 2.
    super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4], (CardView) bindings[0],
        (ImageView) bindings[1]);
    nameText.setTag(null);
    cardView.setTag(null);
    imageView.setTag(null);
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
  public final void setRally(Rally rally) {
      this.rally = rally;
      synchronized(this) {
          pendingFlags |= 0x1L;
      }
      notifyChange();
      // Observers are told of the change before the rebind is scheduled; the views only change
      // when executeBindings runs.
      super.requestRebind();
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = pendingFlags;
      pendingFlags = 0;
    }
    Rally rally = this.rally;
    String name = null;
    String imageUrl = null;

    // Both dirty bits lead to the same full update, so a setRally and an invalidateAll arriving
    // before one pass are handled together. With a null rally, both views receive null.
    if ((dirtyFlags & 0x3L) != 0 && rally != null) {
            name = rally.getName();
            imageUrl = rally.getImageUrl();
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.nameText, name);
        ImageBindingAdapter.loadImage(this.imageView, imageUrl);
    }
  }

  static {
      viewIdIndex = new SparseIntArray();
      viewIdIndex.put(R.id.thumbnail_filter, 3);
      viewIdIndex.put(R.id.period, 4);
  }
}
