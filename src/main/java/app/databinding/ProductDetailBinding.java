/*
 * Binds a merchant detail card to a Merchant2. setDetail stores the object and sets dirty bit 0,
 * and invalidateAll sets bit 1. Either bit makes executeBindings copy six values from the merchant
 * into five text views and one image view through the shared adapters. Name and description fall
 * back to an empty string when null. The other values pass null through.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import imagebinding.ImageBindingAdapter;
import app.model.Merchant2;
import textbinding.TextBindingAdapter;
import jp.elrirel.toyamakankou.R;

public final class ProductDetailBinding extends CouponDetailBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static {
    // Ids start at 7: slots 1 to 6 and the root carry expressions and are found by tag.
    sViewsWithIds.put(R.id.start_guideline, 7);
    sViewsWithIds.put(R.id.end_guideline, 8);
    sViewsWithIds.put(R.id.barrier, 9);
  }

  public ProductDetailBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent) {
    // Ten slots: the card root at 0, six expression views at 1 to 6, and guidelines and a barrier
    // at 7 to 9.
    this(_ui, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, _ui, 10, null, sViewsWithIds));
  }

  private ProductDetailBinding(View _ui, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, _ui, (TextView) bindings[5],
            (TextView) bindings[3],
            (TextView) bindings[6],
            (TextView) bindings[4],
            (CardView) bindings[0],
            (TextView) bindings[1],
            (ImageView) bindings[2]);
    // Clears the tags on each of the seven views that carried expressions.
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    this.descriptionText.setTag(null);
    this.amountText.setTag(null);
    this.cardView.setTag(null);
    this.statusText.setTag(null);
    this.iconView.setTag(null);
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
      // Taking and clearing the flags in one lock keeps a concurrent setDetail from being lost,
      // since it sets a new bit and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String detailDescription = null;
    java.lang.String detailCategoryName = null;
    java.lang.String detailThumbnailImageUrl = null;
    app.model.Merchant2 detail = this.detail;
    java.lang.String detailNameOrEmpty = null;
    java.lang.String detailDistanceText = null;
    java.lang.String detailBusinessHours = null;

    // bit 0: variable changed, bit 1: full invalidation
    if ((dirtyFlags & 0x3L) != 0) {
      // A null detail leaves every value null, including name and description, because the
      // empty-string fallbacks sit inside this branch.
      if(detail != null) {
        // Name falls back to "" when null; category, hours, distance and thumbnail stay null.
        detailNameOrEmpty = detail.name;
        if (detailNameOrEmpty == null) {
          detailNameOrEmpty = "";
        }
        detailCategoryName = detail.categoryName;
        detailDistanceText = detail.getDistanceText();
        detailThumbnailImageUrl = detail.thumbnailImageUrl;
        detailBusinessHours = detail.businessHours;
        detailDescription = detail.description;
        if (detailDescription == null) {
          detailDescription = "";
        }
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindingAdapter.setText(this.titleText, detailNameOrEmpty);
      // Mapping: dateText shows the category, amountText the business hours, statusText the
      // distance text from getDistanceText.
      TextBindingAdapter.setText(this.dateText, detailCategoryName);
      TextBindingAdapter.setText(this.descriptionText, detailDescription);
      TextBindingAdapter.setText(this.amountText, detailBusinessHours);
      TextBindingAdapter.setText(this.statusText, detailDistanceText);
      ImageBindingAdapter.loadImage(this.iconView, detailThumbnailImageUrl);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1; the constructor's call leaves flags at 2, so the first pass binds whatever detail
      // is set, or nulls if none is set.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final void setDetail(app.model.Merchant2 Detail) {
    this.detail = Detail;
    synchronized(this) {
      // Sets bit 0 before requesting the rebind, so the pass picks up the new detail.
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
