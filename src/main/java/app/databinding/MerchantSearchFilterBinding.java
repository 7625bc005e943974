/*
 * Binds a merchant search filter's image. The constructor maps the card and logo views, registers
 * itself on the root and marks everything dirty. setFilter stores a MerchantSearchFilter and sets
 * a bit, and executeBindings clears the flags under lock and loads the filter's image URL into the
 * logo view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.model.MerchantSearchFilter;

public final class MerchantSearchFilterBinding extends MerchantFilterBaseBinding {

  public MerchantSearchFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots and no id map: the card is the root at slot 0, and the logo is found by its layout
    // tag at slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  // bindings holds the layout's views by index; index 0 is the root view
  private MerchantSearchFilterBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (CardView) bindings[0], (ImageView) bindings[1]);
    this.cardView.setTag(null);
    this.logoView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so it replaces the all-ones start value when the constructor
      // calls it.
      mDirtyFlags = 0x2L;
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
  public final void setFilter(MerchantSearchFilter Filter) {
    this.mFilter = Filter;
    synchronized (this) {
      // Marks only the filter bit; executeBindings rebinds on either bit through mask 0x3.
      mDirtyFlags |= 0x1L;
    }

    notifyChange();
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String filterImageUrl = null;
    MerchantSearchFilter filter = mFilter;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null filter leaves the URL null, and that null is still passed to setImageUrl.
      if (filter != null) {
        filterImageUrl = filter.getImageUrl();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      ImageBindingAdapter.setImageUrl(this.logoView, filterImageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
