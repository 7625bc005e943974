/*
 * Fills a coupon-use screen from a product item. The constructor collects the layout's views into
 * a 17-slot array, passes the typed views to the superclass and schedules a first rebind.
 * setViewModel stores the item and sets bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings reads the merchant name, product name and thumbnail URL
 * and writes them through the text and image binding adapters. If no item is set, all three views
 * receive null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;
import imagebinding.ImageBindingAdapter;
import textbinding.TextBindingAdapter;
import app.model.ProductItem;

public final class ActivityCouponUseBinding extends FlashToolbarBinding {
  /**
   * Maps each layout view id to its slot in the bindings array. Slots 0 to 3 are not listed; the
   * constructor reads them as the root and the three views whose tags it clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.app_bar, 4);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.btn_close, 7);
    sViewsWithIds.put(R.id.coupon_card_view, 8);
    sViewsWithIds.put(R.id.price, 9);
    sViewsWithIds.put(R.id.coupon_code_card_view, 10);
    sViewsWithIds.put(R.id.coupon_code_label, 11);
    sViewsWithIds.put(R.id.coupon_code, 12);
    sViewsWithIds.put(R.id.use_date_label, 13);
    sViewsWithIds.put(R.id.use_date, 14);
    sViewsWithIds.put(R.id.staff_confirm_label, 15);
    sViewsWithIds.put(R.id.close_button, 16);
  }

  public ActivityCouponUseBinding(View root, DataBindingComponent bindingComponent) {
    // The slot count is 17 because the highest mapped slot is 16 (close_button).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private ActivityCouponUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, not slot order: slot 7 (the close
    // ImageButton) comes first and slot 14 (the use-date TextView) comes last. A view of the wrong
    // type in a slot fails here with a ClassCastException.
    super(bindingComponent, root
        , (ImageButton) bindings[7]
        , (Button) bindings[16]
        , (FlashAnimationTextView) bindings[12]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        , (ImageView) bindings[1]
        , (Toolbar) bindings[5]
        , (TextView) bindings[14]
        );
    this.subtitleText.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.iconImage.setTag(null);
    // Keying the binding on the root view under R.id.dataBinding lets it be looked up from the
    // view later.
    root.setTag(R.id.dataBinding, this);
    // This runs last, after every field is assigned, so the first executeBindings sees bit 0x2 and
    // fills every bound view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // This assigns the flag rather than OR-ing it, which drops any pending 0x1. That is harmless
      // because executeBindings treats 0x1 and 0x2 the same through its 0x3 mask.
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
  public final void setViewModel(ProductItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // OR-ing keeps a pending 0x2, so an earlier invalidateAll is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared together under the lock. A setViewModel that runs while
      // the views are being written then sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMerchantName = null;
    java.lang.String viewModelThumbnailImageUrl = null;
    java.lang.String viewModelName = null;
    // The field is read once, so every getter below is called on the same object even if
    // setViewModel runs meanwhile.
    ProductItem viewModel = this.viewModel;

    // For example, after setViewModel alone the flags are 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so
    // the getters run. With flags of 0 the views are left untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        if (viewModel != null) {
          // read viewModel.merchantName
          viewModelMerchantName = viewModel.getMerchantName();
          // read viewModel.name
          viewModelName = viewModel.getName();
          // read viewModel.thumbnailImageUrl
          viewModelThumbnailImageUrl = viewModel.getThumbnailImageUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // The product name goes to subtitleText and the merchant name to titleText.
        TextBindingAdapter.setText(this.subtitleText, viewModelName);
        TextBindingAdapter.setText(this.titleText, viewModelMerchantName);
        ImageBindingAdapter.setImageUrl(this.iconImage, viewModelThumbnailImageUrl);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
