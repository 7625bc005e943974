/*
 * Binds a rally card: setRally stores the rally and marks it dirty, and executeBindings copies its
 * name into the title text and its image URL into the icon through the static binding adapters.
 * Bit 0x1 marks a new rally and bit 0x2 a full invalidation, and either one triggers the same
 * rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.Rally;
import textbinding.TextBindingAdapter;

public final class RallyItemBinding3 extends RallyCardBinding {
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  public long dirtyFlags = -1;

  static {
    // Numbering starts at 3 because slots 0 to 2 (card, icon, title) carry binding tags and are
    // found through those tags, not by id.
    viewIdIndex.put(R.id.thumbnail_filter, 3);
    viewIdIndex.put(R.id.participate_label, 4);
    viewIdIndex.put(R.id.stamp_count, 5);
    viewIdIndex.put(R.id.period, 6);
  }

  public RallyItemBinding3(View root, androidx.databinding.DataBindingComponent bindings) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, viewIdIndex));
  }

  private RallyItemBinding3(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    super(bindings, root,
        (TextView) values[2],
        (TextView) values[4],
        (TextView) values[6],
        (CardView) values[0],
        (TextView) values[5],
        (ImageView) values[1]);
    this.titleText.setTag(null);
    this.cardView.setTag(null);
    this.iconImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setRally(Rally rally) {
    this.rally = rally;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    // Copies the flags and resets them under the lock, so a setRally that arrives during the bind
    // sets a bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    jp.elrirel.wallet.model.Rally rally = this.rally;
    java.lang.String rallyImageUrl = null;
    java.lang.String rallyName = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null rally both values stay null and the title and image are set to null. For
      // example, the first bind after construction runs with flags 0x2 and no rally.
      if (rally != null) {
        // read rally.name
        rallyName = rally.getName();
        // read rally.imageUrl
        rallyImageUrl = rally.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.titleText, rallyName);
      ImageBindingAdapter.setImageUrl(this.iconImage, rallyImageUrl);
    }
  }
}
