/*
 * Shows one Ticket.Sale on a balance detail screen. setItem stores the sale, sets bit 0 and
 * requests a rebind; invalidateAll sets bit 1 instead. executeBindings takes and clears the flags
 * under this object's lock. If either bit was set, it reads the sale's thumbnail URL, name and
 * payment merchant and passes them to the text and image adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Merchant2;
import app.model.Ticket;
import imagebinding.ImageBindingAdapter;
import textbinding.TextBindingAdapter;

import jp.elrirel.toyamakankou.R;

public final class BalanceDetailBinding3 extends ListScreenBinding2 {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.payment_content_view, 4);
        viewsWithIds.put(R.id.start_guideline, 5);
        viewsWithIds.put(R.id.end_guideline, 6);
        viewsWithIds.put(R.id.thumbnail_filter, 7);
        viewsWithIds.put(R.id.barrier, 8);
        viewsWithIds.put(R.id.price_label, 9);
        viewsWithIds.put(R.id.price, 10);
        viewsWithIds.put(R.id.acquisition_num_label, 11);
        viewsWithIds.put(R.id.acquisition_num, 12);
        viewsWithIds.put(R.id.border1, 13);
        viewsWithIds.put(R.id.total_payment_amount_label, 14);
        viewsWithIds.put(R.id.total_payment_amount, 15);
        viewsWithIds.put(R.id.border2, 16);
        viewsWithIds.put(R.id.balance_detail_list, 17);
        viewsWithIds.put(R.id.btn_to_acquisition, 18);
        viewsWithIds.put(R.id.btn_to_hold, 19);
    }

    public BalanceDetailBinding3(View view, DataBindingComponent component) {
        // 20 is the largest index, 19, plus one.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, viewsWithIds));
    }

    private BalanceDetailBinding3(DataBindingComponent component, View view, Object[] views) {
        // Indices 12, 17, 18, 19, 10 and 15 are acquisition_num, balance_detail_list, the two
        // buttons, price and total_payment_amount, per viewsWithIds.
        super(component, view, (TextView) views[12], (RecyclerView) views[17], (Button) views[18], (Button) views[19], (TextView) views[2], (TextView) views[10], (ImageView) views[1], (TextView) views[3], (TextView) views[15]);
        // Every bit set at first; invalidateAll below replaces it with 2.
        this.dirtyFlags = -1;
        ((NestedScrollView) views[0]).setTag(null);
        this.countText.setTag(null);
        this.thumbnailImage.setTag(null);
        this.statusText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once so all three updates below use the same sale.
        Ticket.Sale sale = this.item;
        // bit 0: item changed, bit 1: full invalidation
        long itemChanged = flags & 3L;
        // Stays null when the sale or its merchant is null, so countText then receives null.
        String merchantName = null;
        String imageUrl;
        String name;
        if (itemChanged != 0) {
            Merchant2 merchant;
            // A null sale leaves all three values null, and the views are still updated with them.
            // E.g. setItem(null) gives flags 1, and 1 & 3 = 1, so the three adapter calls run with
            // null.
            if (sale != null) {
                imageUrl = sale.getThumbnailImageUrl();
                name = sale.getName();
                merchant = sale.getPaymentMerchant();
            } else {
                imageUrl = null;
                name = null;
                merchant = null;
            }
            if (merchant != null) {
                merchantName = merchant.name;
            }
        } else {
            imageUrl = null;
            name = null;
        }
        // After invalidateAll the flags are 2, and 2 & 3 = 2, so the views refresh even when the
        // sale is unchanged.
        if (itemChanged != 0) {
            TextBindingAdapter.setText(this.countText, merchantName);
            ImageBindingAdapter.loadImage(this.thumbnailImage, imageUrl);
            TextBindingAdapter.setText(this.statusText, name);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1, the full-invalidation bit, which executeBindings' mask of 3 includes.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void setItem(Ticket.Sale sale) {
        // Stored before the flag is set, so the requested rebind reads this sale.
        this.item = sale;
        synchronized (this) {
            // OR keeps bit 1 if a full invalidation is still pending.
            this.dirtyFlags |= 1;
        }
        // Reports every property of this binding as changed to its listeners; requestRebind then
        // schedules executeBindings.
        notifyChange();
        requestRebind();
    }
}
