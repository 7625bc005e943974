/*
 * Fills a summary card from a Merchant2 payment through PaymentItemBinding. setPayment stores the
 * value, sets bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2. executeBindings takes a
 * snapshot of the flags under the lock, reads five values from the payment when either bit is set,
 * and pushes them to four text views and an image through the text and image adapters. The six
 * card views come from binding tags, and only the guideline is found by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;

import imagebinding.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

import jp.elrirel.toyamakankou.R;

public final class SummaryCardBinding extends PaymentItemBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Only the guideline is looked up by id; slots 0 to 5 are filled from the views' binding tags.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.end_guideline, 6);
  }

  public long dirtyFlags;

  public SummaryCardBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndex));
  }

  private SummaryCardBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4],
        (CardView) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
    Guideline endGuideline = (Guideline) bindings[6];
    dirtyFlags = -1L;
    // Clears the tags mapBindings used, one for each of the six views passed to the superclass.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.amountText.setTag(null);
    this.card.setTag(null);
    this.statusText.setTag(null);
    this.iconImage.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces any pending 0x1 with 0x2, but 0x2 alone still passes the 0x3 mask in
      // executeBindings.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void setPayment(Merchant2 Payment) {
    // Stored before the bit is set, so the rebind that follows reads the new value.
    this.payment = Payment;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    // Notifies the property listeners of this binding, then schedules the rebind.
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String PaymentBusinessHours = null;
    java.lang.String PaymentCategoryName = null;
    java.lang.String PaymentNameOrEmpty = null;
    java.lang.String PaymentThumbnailImageUrl = null;
    java.lang.String PaymentDistanceText = null;
    app.model.Merchant2 Payment = this.payment;

    // 0x3 covers both a new payment (0x1) and a full invalidation (0x2). If the payment is null,
    // all five values stay null and are passed on as null.
    if ((dirtyFlags & 0x3L) != 0) {
        if(Payment != null) {
          // read Payment.businessHours
          PaymentBusinessHours = Payment.businessHours;
          // Only business hours fall back to an empty string. For example, a payment with null
          // businessHours sets titleText to "", while a null categoryName reaches the adapter as
          // null.
          if (PaymentBusinessHours == null) {
            PaymentBusinessHours = "";
          }
          // read Payment.categoryName
          PaymentCategoryName = Payment.categoryName;
          // read Payment.nameOrEmpty
          PaymentNameOrEmpty = Payment.getNameOrEmpty();
          // read Payment.thumbnailImageUrl
          PaymentThumbnailImageUrl = Payment.thumbnailImageUrl;
          // read Payment.distanceText
          PaymentDistanceText = Payment.getDistanceText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Mapping: titleText shows business hours, subtitleText the category, amountText the
        // distance, statusText the name, and iconImage loads the thumbnail URL.
        TextBindingAdapter.setText(this.titleText, PaymentBusinessHours);
        TextBindingAdapter.setText(this.subtitleText, PaymentCategoryName);
        TextBindingAdapter.setText(this.amountText, PaymentDistanceText);
        TextBindingAdapter.setText(this.statusText, PaymentNameOrEmpty);
        ImageBindingAdapter.loadImage(this.iconImage, PaymentThumbnailImageUrl);
    }
  }
}
