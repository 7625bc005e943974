/*
 * Binds a payment detail screen: a payment info object supplies the title and status texts, and a
 * merchant supplies a note text and an icon image. Each setter stores its value, sets its own
 * dirty bit and requests a rebind. executeBindings() then snapshots and clears the bits and
 * refreshes only the views whose bit, or the full-rebind bit 2, is set. The flags are guarded by
 * the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import imagebinding.ImageBindingAdapter;
import app.model.Merchant2;
import app.model.UrlPaymentInfo;
import textbinding.TextBindingAdapter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class PaymentDetailBinding extends PaymentDetailBinding4 {

    /**
     * Slots 5 to 23 are found by these view ids; slots 0 to 4, which include the bound text and
     * image views and the root scroll view, are not listed here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Bit 0 marks new payment info, bit 1 marks a new merchant and bit 2 marks a full rebind.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        int i = R.id.payment_content_view;
        sparseIntArray.put(i, 5);
        sparseIntArray.put(R.id.barrier, 6);
        sparseIntArray.put(R.id.border_1, 7);
        sparseIntArray.put(R.id.expired_date_label, 8);
        sparseIntArray.put(R.id.expired_date, 9);
        sparseIntArray.put(R.id.code_label, 10);
        sparseIntArray.put(R.id.border_2, 11);
        sparseIntArray.put(R.id.total_payment_amount_label, 12);
        sparseIntArray.put(R.id.total_payment_amount, 13);
        sparseIntArray.put(R.id.status, 14);
        sparseIntArray.put(R.id.border_3, 15);
        sparseIntArray.put(R.id.balance_detail_list, 16);
        sparseIntArray.put(R.id.comment_view, 17);
        sparseIntArray.put(R.id.comment_label, 18);
        sparseIntArray.put(R.id.comment_input_layout, 19);
        sparseIntArray.put(R.id.comment, 20);
        sparseIntArray.put(R.id.btn_send_comment, 21);
        sparseIntArray.put(R.id.comment_send_success_label, 22);
        sparseIntArray.put(R.id.btn_to_home, 23);
    }

    public PaymentDetailBinding(View rootView, DataBindingComponent component) {
        // The count 24 is one past the highest slot, which is 23.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 24, null, VIEWS_WITH_IDS));
    }

    private PaymentDetailBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, (RecyclerView) bindings[16], (Button) bindings[21], (Button) bindings[23], (TextView) bindings[4], (ExAppCompatEditText) bindings[20], (TextView) bindings[22], (CardView) bindings[17], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[3], (NestedScrollView) bindings[0], (ImageView) bindings[14], (ImageView) bindings[1], (TextView) bindings[13]);
        // invalidateAll() overwrites this straight away with the full-rebind bit.
        this.dirtyFlags = -1;
        // Clears the tags on the five views this class writes data into; the root is then tagged
        // with this binding so DataBindingUtil.getBinding(rootView) returns it.
        this.titleText.setTag((Object) null);
        this.noteText.setTag((Object) null);
        this.statusText.setTag((Object) null);
        this.scrollView.setTag((Object) null);
        this.iconImage.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during the
            // bind sets a fresh bit that the next pass picks up instead of losing it.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UrlPaymentInfo paymentInfo = this.mTransaction;
        Merchant2 merchant2 = this.mPaymentDetail;
        // bit 0: payment info changed, bit 1: merchant changed
        long paymentInfoFlags = flags & 5;
        String merchantName = null;
        String code;
        String description;
        // If the bit is set but no payment info is present, code and description stay null and
        // both texts are set with null.
        if (paymentInfoFlags != 0 && paymentInfo != null) {
            code = paymentInfo.getInvoiceId();
            description = paymentInfo.getTitle();
        } else {
            description = null;
            code = null;
        }
        long merchantFlags = flags & 6;
        String thumbnailImageUrl;
        // With the bit set and no merchant, merchantName keeps its initial null and the image is
        // loaded with a null URL.
        if (merchantFlags != 0 && merchant2 != null) {
            thumbnailImageUrl = merchant2.thumbnailImageUrl;
            merchantName = merchant2.name;
        } else {
            thumbnailImageUrl = null;
        }
        if (paymentInfoFlags != 0) {
            // The invoice id goes to titleText and the payment's title goes to statusText.
            TextBindingAdapter.setText(this.titleText, code);
            TextBindingAdapter.setText(this.statusText, description);
        }
        if (merchantFlags != 0) {
            TextBindingAdapter.setText(this.noteText, merchantName);
            ImageBindingAdapter.loadImage(this.iconImage, thumbnailImageUrl);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which both masks in executeBindings() include, so every bound view is refreshed.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setPaymentDetail(Merchant2 merchant2) {
        // The field is written before the flag is set, so executeBindings() reads the new merchant once it sees
        // the bit.
        this.mPaymentDetail = merchant2;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        // notifyChange() tells observers of this binding that its data changed; requestRebind()
        // schedules executeBindings().
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setTransaction(UrlPaymentInfo urlPaymentInfo) {
        this.mTransaction = urlPaymentInfo;
        synchronized (this) {
            // Bit 0 matches only mask 5 in executeBindings(), so only the title and status are
            // refreshed.
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }
}
