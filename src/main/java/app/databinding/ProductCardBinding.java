/*
 * Binds a product card to a Ticket.SaleSummary. setMember stores the summary, sets dirty bit 0 and
 * schedules a pass. invalidateAll sets bit 1 instead. executeBindings takes and clears the flags
 * under the lock, then writes the name and thumbnail through the text and image adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import app.model.Ticket;
import textbinding.TextBindingAdapter;
import jp.elrirel.toyamakankou.R;

public final class ProductCardBinding extends MemberCardBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Ids start at 3 because slots 1 and 2 are the image and name views, which carry expressions
    // and are found by tag rather than id.
    sViewsWithIds.put(R.id.start_guideline, 3);
    sViewsWithIds.put(R.id.end_guideline, 4);
    sViewsWithIds.put(R.id.thumbnail_filter, 5);
    sViewsWithIds.put(R.id.sell_end_date, 6);
    sViewsWithIds.put(R.id.price, 7);
  }

  public ProductCardBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Eight slots: 0 is the card root, 1 and 2 are expression views, 3 to 7 come from
    // sViewsWithIds.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 8, null, sViewsWithIds));
  }

  private ProductCardBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(_ui, (ImageView) bindings[1],
            (TextView) bindings[2],
            (TextView) bindings[7],
            (TextView) bindings[6],
            (CardView) bindings[0],
            bindingComponent);
    // Clears the tags on the three views that carried binding expressions.
    this.nameText.setTag(null);
    this.imageView.setTag(null);
    this.cardView.setTag(null);
    _ui.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and resets the flags in one lock, so a setMember call arriving during the pass sets
      // a fresh bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Ticket.SaleSummary member = this.member;
    java.lang.String memberName = null;
    java.lang.String memberThumbnailImageUrl = null;

    // bit 0: variable changed, bit 1: full invalidation
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null member, both values stay null and are still passed to the adapters, so old
      // content is overwritten.
      if(member != null) {
        memberName = member.getName();
        memberThumbnailImageUrl = member.getThumbnailImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.nameText, memberName);
      ImageBindingAdapter.loadImage(this.imageView, memberThumbnailImageUrl);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1; example: after the constructor, flags are 2, 2 & 3 is not zero, so the first pass
      // writes both views.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setMember(Ticket.SaleSummary Member) {
    this.member = Member;
    synchronized(this) {
      // Bit 0 is set before notifyChange and requestRebind, so the scheduled pass sees the change.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
