/*
 * Binds a Ticket.HoldSummary's name and thumbnail URL to a card's title text and icon image.
 * setViewModel and invalidateAll each raise a bit in mDirtyFlags and request a rebind.
 * executeBindings copies and clears the flags under the lock. When either bit is set, it passes
 * both values to TextBindingAdapter and ImageBindingAdapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import app.model.Ticket;
import textbinding.TextBindingAdapter;
import jp.elrirel.toyamakankou.R;

public final class TicketItemBindingImpl extends BalanceCardBinding  {

  /**
   * The icon and title at slots 1 and 2 are not listed here. With the root at 0 and ids 3 to 7,
   * the array has eight slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.start_guideline, 3);
    sViewsWithIds.put(R.id.end_guideline, 4);
    sViewsWithIds.put(R.id.thumbnail_filter, 5);
    sViewsWithIds.put(R.id.used_count, 6);
    sViewsWithIds.put(R.id.ticket_code, 7);
  }
  public long mDirtyFlags = -1L;

  public TicketItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private TicketItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Slot 7 (ticket_code) and slot 6 (used_count) are passed as text views; the guidelines and
    // the thumbnail filter are not kept.
    super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6],
        (androidx.cardview.widget.CardView) bindings[0], bindingComponent);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    this.cardContainer.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then zeroing inside the lock means a flag raised during binding is kept for
      // the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Ticket.HoldSummary viewModel = this.mViewModel;
    java.lang.String viewModelThumbnailImageUrl = null;
    java.lang.String viewModelName = null;

    // Example: calling setViewModel after a pass leaves 0x1, and 0x1 & 0x3 = 1, so both values are
    // read again. A null view model sends a null name and a null URL to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
          // read viewModel.thumbnailImageUrl
          viewModelThumbnailImageUrl = viewModel.getThumbnailImageUrl();
          // read viewModel.name
          viewModelName = viewModel.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextBindingAdapter.setText(this.titleText, viewModelName);
      ImageBindingAdapter.loadImage(this.iconImage, viewModelThumbnailImageUrl);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setViewModel(Ticket.HoldSummary viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
