/*
 * Binds a ProductItem's name and thumbnail URL to a card's text and image views. Setting the item
 * or invalidating raises a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the lock, and if either bit is set it passes the name to
 * TextBindingAdapter and the URL to ImageBindingAdapter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import app.model.ProductItem;
import textbinding.TextBindingAdapter;
import jp.elrirel.toyamakankou.R;

public final class CardItemBindingImpl extends CardItemBinding  {
  /**
   * Starts with every bit set; the constructor's call to invalidateAll replaces this value with
   * 0x2.
   */
  public long mDirtyFlags = -1L;

  public CardItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // mapBindings fills a three-slot array, with the card at slot 0, the thumbnail at slot 1 and
    // the name at slot 2.
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private CardItemBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(root, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2],
        (androidx.cardview.widget.CardView) bindings[0], bindingComponent);
    this.rootLayout.setTag(null);
    this.name.setTag(null);
    this.thumbnail.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ProductItem cardItem = this.cardItem;
    java.lang.String cardItemThumbnailImageUrl = null;
    java.lang.String cardItemName = null;

    // Bit 0x1 comes from setCardItem and bit 0x2 from invalidateAll. For example, flags of 0x2
    // give 0x2 & 0x3 = 2, so the values are read. A null item leaves both strings null, and those
    // nulls are still passed to the adapters.
    if ((dirtyFlags & 0x3L) != 0) {



        if (cardItem != null) {
          // read cardItem.thumbnailImageUrl
          cardItemThumbnailImageUrl = cardItem.getThumbnailImageUrl();
          // read cardItem.name
          cardItemName = cardItem.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextBindingAdapter.setText(this.name, cardItemName);
      ImageBindingAdapter.loadImage(this.thumbnail, cardItemThumbnailImageUrl);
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
  public void setCardItem(ProductItem cardItem) {
    this.cardItem = cardItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
