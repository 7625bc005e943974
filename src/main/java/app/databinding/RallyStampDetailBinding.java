/*
 * Shows one rally stamp on a detail screen. setStamp stores the stamp and sets bit 0x1, and
 * invalidateAll sets bit 0x2. When either bit is set, executeBindings reads the image URL, the
 * showSeq() result, the acquire explanation, the acquire type and the name, then writes them to
 * four text views and one image. The acquire type's label is written to the view held as
 * stampDateText, the explanation to descriptionText and showSeq() to progressText. A stamp with no
 * acquire type, or no stamp at all, gives those views null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.RallyStamp;
import imagebinding.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

public final class RallyStampDetailBinding extends RallyStampBinding {
  /**
   * Maps 25 layout ids to slots 6 to 30. Slots 0 to 5 are not listed; the constructor reads them
   * as the root and the bound views whose tags it clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.summary_card_view, 6);
    sViewsWithIds.put(R.id.start_guideline, 7);
    sViewsWithIds.put(R.id.end_guideline, 8);
    sViewsWithIds.put(R.id.thumbnail_layout, 9);
    sViewsWithIds.put(R.id.thumbnail_acquired_group, 10);
    sViewsWithIds.put(R.id.thumbnail_filter, 11);
    sViewsWithIds.put(R.id.acquired_stamp, 12);
    sViewsWithIds.put(R.id.thumbnail_center_guideline, 13);
    sViewsWithIds.put(R.id.acquired_date, 14);
    sViewsWithIds.put(R.id.border1, 15);
    sViewsWithIds.put(R.id.acquire_type_label, 16);
    sViewsWithIds.put(R.id.spot_group, 17);
    sViewsWithIds.put(R.id.border2, 18);
    sViewsWithIds.put(R.id.spot_label, 19);
    sViewsWithIds.put(R.id.spot_merchant_name, 20);
    sViewsWithIds.put(R.id.spot_address, 21);
    sViewsWithIds.put(R.id.spots_recycler_view, 22);
    sViewsWithIds.put(R.id.detail_card_view, 23);
    sViewsWithIds.put(R.id.start_guideline2, 24);
    sViewsWithIds.put(R.id.end_guideline2, 25);
    sViewsWithIds.put(R.id.description_label, 26);
    sViewsWithIds.put(R.id.description, 27);
    sViewsWithIds.put(R.id.caution_label, 28);
    sViewsWithIds.put(R.id.caution, 29);
    sViewsWithIds.put(R.id.space_view, 30);
  }

  public RallyStampDetailBinding(View root, DataBindingComponent bindingComponent) {
    // There are 31 slots because space_view, at slot 30, is the highest mapped slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }
  private RallyStampDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not slot order. Slot 5 goes first, and
    // the two constraint Groups come from slots 17 and 10. A view whose type does not match its
    // cast fails here with a ClassCastException.
    super(bindingComponent, root
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[30]
        , (android.widget.TextView) bindings[21]
        , (androidx.constraintlayout.widget.Group) bindings[17]
        , (android.widget.TextView) bindings[20]
        , (androidx.recyclerview.widget.RecyclerView) bindings[22]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Group) bindings[10]
        );
    this.descriptionText.setTag(null);
    this.stampDateText.setTag(null);
    ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
    this.stampNameText.setTag(null);
    this.progressText.setTag(null);
    this.stampImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Called last, after every view is stored, so the first pass fills all bound views.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x2 is the invalidate-all bit. executeBindings tests it together with the stamp bit 0x1.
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
    this.stamp = Stamp;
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
      // The flags are swapped out under the lock, so a setStamp made while the views are being
      // written sets a new bit instead of being erased.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String stampShowSeq = null;
    java.lang.String stampName = null;
    java.lang.String stampAcquireExplanation = null;
    java.lang.String stampAcquireTypeLabel = null;
    java.lang.String stampImageUrl = null;
    RallyStamp.Companion.AcquireType stampAcquireType = null;
    // The field is read once, so every getter below reads the same stamp.
    RallyStamp stamp = this.stamp;

    // For example, with flags 0x2 after invalidateAll, 0x2 & 0x3 is nonzero, so the values are
    // read even though setStamp was never called. They stay null if stamp is null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (stamp != null) {
          // read stamp.imageUrl
          stampImageUrl = stamp.getImageUrl();
          // read stamp.showSeq()
          stampShowSeq = stamp.showSeq();
          // read stamp.acquireExplanation
          stampAcquireExplanation = stamp.getAcquireExplanation();
          // read stamp.acquireType
          stampAcquireType = stamp.getAcquireType();
          // read stamp.name
          stampName = stamp.getName();
        }
        // This is checked separately from the stamp, because a stamp can return a null acquire
        // type. The label then stays null.
        if (stampAcquireType != null) {
          // read stamp.acquireType.label
          stampAcquireTypeLabel = stampAcquireType.getLabel();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        TextBindingAdapter.setText(this.descriptionText, stampAcquireExplanation);
        TextBindingAdapter.setText(this.stampDateText, stampAcquireTypeLabel);
        TextBindingAdapter.setText(this.stampNameText, stampName);
        // The showSeq() result, not a stored field, fills progressText.
        TextBindingAdapter.setText(this.progressText, stampShowSeq);
        ImageBindingAdapter.setImageUrl(this.stampImage, stampImageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
