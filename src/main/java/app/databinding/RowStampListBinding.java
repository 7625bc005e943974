/*
 * Binds a rally stamp into a list row: its name goes to stampTitle, its showSeq() result to
 * stampSubtitle and its image URL to stampImage. The constructor collects 9 slots and passes the
 * acquired-filter group from slot 6 first, followed by the bound views from slots 3, 2, 0 and 1.
 * setStamp sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads and writes all three
 * values when either bit is set, and uses nulls when no stamp is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.RallyStamp;
import imagebinding.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

public final class RowStampListBinding extends RallyStampBinding2 {
  /**
   * Ids are mapped to slots 4 to 8. Slot 0 is the root ConstraintLayout, and slots 1 to 3 are the
   * bound image and two text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.thumbnail_card_view, 4);
    sViewsWithIds.put(R.id.thumbnail_center_guideline, 5);
    sViewsWithIds.put(R.id.acquired_filter_group, 6);
    sViewsWithIds.put(R.id.thumbnail_filter, 7);
    sViewsWithIds.put(R.id.acquired_stamp, 8);
  }

  public RowStampListBinding(View root, DataBindingComponent bindingComponent) {
    // The count is 9 because acquired_stamp, at slot 8, is the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private RowStampListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view whose type does not match its cast, such as the ShapeableImageView in slot 1, fails
    // here with a ClassCastException.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.Group) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.stampTitle.setTag(null);
    this.stampSubtitle.setTag(null);
    // container is the root (slot 0). Its plain tag is cleared before the binding is stored on it
    // below.
    this.container.setTag(null);
    this.stampImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit, tested together with the stamp bit 0x1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setStamp(RallyStamp Stamp) {
    this.mStamp = Stamp;
    synchronized(this) {
      // OR-ing keeps a pending 0x2 from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are swapped under the lock, so a setStamp made during this pass triggers another
      // one.
      mDirtyFlags = 0;
    }
    java.lang.String stampShowSeq = null;
    java.lang.String stampName = null;
    java.lang.String stampImageUrl = null;
    // The field is read once, so all three getters read the same stamp.
    RallyStamp stamp = mStamp;

    if ((dirtyFlags & 0x3L) != 0) {
        if (stamp != null) {
          // read stamp.name
          stampName = stamp.getName();
          // read stamp.imageUrl
          stampImageUrl = stamp.getImageUrl();
          // read stamp.showSeq()
          stampShowSeq = stamp.showSeq();
        }
    }
    // Uses the same 0x3 mask as above: after setStamp the flags are 0x1, 0x1 & 0x3 is nonzero, and
    // all three views are rewritten together.
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.stampTitle, stampName);
        TextBindingAdapter.setText(this.stampSubtitle, stampShowSeq);
        ImageBindingAdapter.setImageUrl(this.stampImage, stampImageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
