/*
 * Binds a payment confirmation layout to one ProductItem.Detail. setPayment() stores the detail
 * and marks bit 0x1, invalidateAll() marks bit 0x2, and each requests a rebind. executeBindings()
 * takes and clears the flags under the lock; when either bit was set, it writes the name,
 * formatted price and thumbnail URL into the title, fee and icon views. mapBindings() fills 31
 * slots, and most of them go to PaymentFormBinding2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import textbinding.TextBindingAdapter;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.SliderButton;
import app.model.ProductItem;

public final class PaymentConfirmBinding extends PaymentFormBinding2  {
  /**
   * IDs begin at slot 4 because slots 1 to 3 hold the three views whose tags are cleared in the
   * constructor, and slot 0 holds the root.
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.scroll_view, 4);
    VIEW_ID_MAP.put(R.id.start_guideline, 5);
    VIEW_ID_MAP.put(R.id.end_guideline, 6);
    VIEW_ID_MAP.put(R.id.coupon_card_view, 7);
    VIEW_ID_MAP.put(R.id.price, 8);
    VIEW_ID_MAP.put(R.id.payment_confirm_view, 9);
    VIEW_ID_MAP.put(R.id.total_amount_label, 10);
    VIEW_ID_MAP.put(R.id.total_amount, 11);
    VIEW_ID_MAP.put(R.id.payment_detail_card_view, 12);
    VIEW_ID_MAP.put(R.id.start_guideline2, 13);
    VIEW_ID_MAP.put(R.id.end_guideline2, 14);
    VIEW_ID_MAP.put(R.id.detail_label, 15);
    VIEW_ID_MAP.put(R.id.border, 16);
    VIEW_ID_MAP.put(R.id.detail_coin, 17);
    VIEW_ID_MAP.put(R.id.back_to_input, 18);
    VIEW_ID_MAP.put(R.id.support_comment_layout, 19);
    VIEW_ID_MAP.put(R.id.support_comment_desc_label, 20);
    VIEW_ID_MAP.put(R.id.support_comment_input_layout, 21);
    VIEW_ID_MAP.put(R.id.support_comment, 22);
    VIEW_ID_MAP.put(R.id.support_comment_send_button, 23);
    VIEW_ID_MAP.put(R.id.support_comment_send_success_label, 24);
    VIEW_ID_MAP.put(R.id.pay_slide_layout, 25);
    VIEW_ID_MAP.put(R.id.slide_submit, 26);
    VIEW_ID_MAP.put(R.id.switch_confirm, 27);
    VIEW_ID_MAP.put(R.id.slide_complete, 28);
    VIEW_ID_MAP.put(R.id.textView, 29);
    VIEW_ID_MAP.put(R.id.complete_button, 30);
  }

  public long dirtyFlags = -1L;
  public PaymentConfirmBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // The 31 slots are the 27 mapped IDs at 4 to 30, three tagged views at 1 to 3, and the root at
    // 0.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, null, VIEW_ID_MAP));
  }

  // Takes the views found by mapBindings() so they can be handed to the superclass constructor.
  private PaymentConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (Button) bindings[18],
        (Button) bindings[30],
        (TextView) bindings[3],
        (TextView) bindings[17],
        (TextView) bindings[2],
        (CardView) bindings[12],
        (TextView) bindings[8],
        (ConstraintLayout) bindings[0],
        (LinearLayout) bindings[28],
        (LinearLayout) bindings[26],
        (ExAppCompatEditText) bindings[22],
        (CardView) bindings[19],
        (Button) bindings[23],
        (TextView) bindings[24],
        (SliderButton) bindings[27],
        (ImageView) bindings[1],
        (TextView) bindings[11]);
    View border = (View) bindings[16];
    CardView couponCardView = (CardView) bindings[7];
    TextView detailLabel = (TextView) bindings[15];
    Guideline endGuideline = (Guideline) bindings[6];
    Guideline endGuideline2 = (Guideline) bindings[14];
    LinearLayout paySlideLayout = (LinearLayout) bindings[25];
    CardView paymentConfirmView = (CardView) bindings[9];
    ScrollView scrollView = (ScrollView) bindings[4];
    Guideline startGuideline = (Guideline) bindings[5];
    Guideline startGuideline2 = (Guideline) bindings[13];
    TextView supportCommentDescLabel = (TextView) bindings[20];
    TextInputLayout supportCommentInputLayout = (TextInputLayout) bindings[21];
    TextView textView = (TextView) bindings[29];
    TextView totalAmountLabel = (TextView) bindings[10];
    // Views placed by tag rather than by ID have their tags cleared once mapBindings() has found
    // them.
    this.titleText.setTag(null);
    this.feeText.setTag(null);
    this.contentLayout.setTag(null);
    this.icon.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears the flags in one locked step. A setPayment() that lands during the pass
      // therefore sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Reads the field once so the whole pass uses the same object even if setPayment() replaces it
    // meanwhile.
    ProductItem.Detail payment = this.payment;
    // Mask 0x3 covers bit 0x1 from setPayment and bit 0x2 from invalidateAll(); either one means the views
    // need updating.
    long paymentChanged = dirtyFlags & 0x3L;
    String paymentTitle = null;
    String paymentFee;
    String paymentThumbnailUrl;

    // With a null payment the three values stay null, and they are still written below whenever a
    // flag bit is set.
    if (paymentChanged != 0 && payment != null) {
        paymentTitle = payment.getName();
        // Only the price is transformed, through AmountFormatter.formatPrice(); the name and URL
        // pass through unchanged.
        paymentFee = app.format.AmountFormatter.formatPrice(payment.getPrice());
        paymentThumbnailUrl = payment.getThumbnailImageUrl();
    } else {
        paymentFee = null;
        paymentThumbnailUrl = null;
    }
    // Views are touched only when bit 0x1 or 0x2 was set. For example, flags of 0x2 after
    // invalidateAll() with no payment give 0x2 & 0x3 = 2, so all three views are written with
    // null.
    if (paymentChanged != 0) {
        TextBindingAdapter.setText(this.titleText, paymentTitle);
        TextBindingAdapter.setText(this.feeText, paymentFee);
        ImageBindingAdapter.setImageUrl(this.icon, paymentThumbnailUrl);
    }
  }

  @Override
  public final void setPayment(ProductItem.Detail payment) {
    this.payment = payment;
    synchronized(this) {
        // OR keeps any bit already pending, such as 0x2 from invalidateAll(), so both reasons
        // survive until the next pass.
        dirtyFlags |= 0x1L;
    }
    // notifyChange() is called before requestRebind(), so its work happens before the rebind is scheduled.
    notifyChange();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // True while either bit waits for executeBindings(); for example, setPayment() alone
        // leaves 0x1 pending.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 forces a full rebind; it falls inside the 0x3 mask checked in executeBindings().
        dirtyFlags = 2L;
    }
    requestRebind();
  }
}
