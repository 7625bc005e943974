/*
 * Binds a coupon list card to a ProductItem. Views from 12 slots are handed to ItemCardBinding.
 * setItem and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then
 * copies the item's merchant name, name, formatted price and thumbnail URL into four views. Bit 0
 * stands for the item and value 2 for invalidate-all; both are tested with mask 3 and cleared
 * under the binding's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;
import app.format.AmountFormatter;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class CouponItemBinding extends ItemCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    public CouponItemBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // The slot array has 12 entries; slots 5 to 11 come from sViewsWithIds, and slots 0 to 4
        // have no entry there.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private CouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[9], (TextView) bindings[8], (CardView) bindings[0], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[11], (TextView) bindings[10]);
        // These three slots are type-checked by the casts but are held only in locals.
        ImageView imageView = (ImageView) bindings[7];
        TextView textView = (TextView) bindings[5];
        TextView textView2 = (TextView) bindings[6];
        // The card and the four views that executeBindings writes have their tags reset before the
        // root is tagged with this binding.
        this.cardView.setTag(null);
        this.detailText.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.iconImage.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 is invalidate-all; bit 0 marks the item, and executeBindings tests both with & 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.mDirtyFlags;
            // Reading and clearing in one locked step lets a setItem that arrives during binding
            // mark bit 0 again for a later pass.
            this.mDirtyFlags = 0;
        }
        ProductItem productItem = this.item;
        String str5 = null;
        long j2 = j & 3;
        // A null item with dirty bits leaves all four strings null, and null is still passed to
        // each adapter below.
        if (j2 == 0 || productItem == null) {
            str2 = null;
            str4 = null;
            str = null;
            str3 = null;
        } else {
            str5 = productItem.getMerchantName();
            String name = productItem.getName();
            // Only the price is turned into text, by AmountFormatter.formatPrice; the other values
            // are bound as they are read.
            String h = AmountFormatter.formatPrice(productItem.getPrice());
            str3 = productItem.getThumbnailImageUrl();
            str2 = name;
            // str5 and str hold the same merchant name, and str is the one that gets bound.
            str = str5;
            str4 = h;
        }
        if (j2 != 0) {
            TextBindingAdapter.setText(this.detailText, str2);
            TextBindingAdapter.setText(this.amountText, str);
            TextBindingAdapter.setText(this.dateText, str4);
            ImageBindingAdapter.loadThumbnail(this.iconImage, str3);
        }
    }

    @Override
    public final void setItem(ProductItem productItem) {
        this.item = productItem;
        synchronized (this) {
            // The OR keeps any invalidate-all bit; flags 2 become 3, and 3 & 3 is nonzero, so the
            // next pass binds.
            this.mDirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Gives the ids for slots 5 to 11 only; the views handed to the superclass from slots 0 to
        // 4 are not listed.
        sparseIntArray.put(R.id.price_label, 5);
        sViewsWithIds.put(R.id.price_unit, 6);
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.available_period_label, 8);
        sViewsWithIds.put(R.id.available_period, 9);
        sViewsWithIds.put(R.id.used_date_label, 10);
        sViewsWithIds.put(R.id.used_date, 11);
    }
}
