/*
 * Binds a coupon detail layout to a Ticket.Hold. The public constructor has the data binding
 * library collect 33 view slots using the static id table, then passes the typed views to
 * DetailBinding3. setModel and invalidateAll each set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock; if either of the two low bits
 * was set, it pushes the hold's thumbnail URL, name and description into three views. The flags
 * are read and written while synchronized on the binding, but the model field is read outside that
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.Ticket;
import imagebinding.ImageBindingAdapter;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class CouponDetailBinding extends DetailBinding3 {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 2, so
     * the first executeBindings pass binds all three views.
     */
    public long mDirtyFlags = -1;

    public CouponDetailBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // Slot 0 is the root and each id listed in sViewsWithIds lands in its given slot; 33 fixes
        // the array length, so every index cast below is under 33.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, null, sViewsWithIds));
    }

    // Views are mapped once and handed on to the superclass.
    private CouponDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[15], (Button) bindings[21], (TextView) bindings[27], (TextView) bindings[14], (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[30], (TextView) bindings[12], (TextView) bindings[11], (View) bindings[32], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[8]);
        // Each cast checks that the slot holds the expected view type; if the layout puts another
        // type there, construction throws ClassCastException.
        CardView cardView = (CardView) bindings[9];
        Barrier barrier = (Barrier) bindings[19];
        View view2 = (View) bindings[25];
        View view3 = (View) bindings[28];
        View view4 = (View) bindings[31];
        TextView textView = (TextView) bindings[26];
        Guideline guideline = (Guideline) bindings[10];
        TextView textView2 = (TextView) bindings[13];
        CardView cardView2 = (CardView) bindings[16];
        Guideline guideline2 = (Guideline) bindings[18];
        TextView textView3 = (TextView) bindings[20];
        Guideline guideline3 = (Guideline) bindings[17];
        TextView textView4 = (TextView) bindings[22];
        TextView textView5 = (TextView) bindings[29];
        CardView cardView3 = (CardView) bindings[4];
        Guideline guideline4 = (Guideline) bindings[6];
        Guideline guideline5 = (Guideline) bindings[5];
        ImageView imageView = (ImageView) bindings[7];
        ((NestedScrollView) bindings[0]).setTag(null);
        // The root and the three views written by executeBindings have their tags reset to null
        // before the root is tagged with this binding under R.id.dataBinding.
        this.iconImage.setTag(null);
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the invalidate-all flag and bit 0 (value 1) is the model; mask 3
            // in executeBindings covers both.
            this.mDirtyFlags = 2;
        }
        // Called after the lock is released, so the new flag value is in place before
        // executeBindings takes the lock to read it.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits outside mask 3.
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
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setModel that arrives
            // during binding sets bit 0 again and causes another pass, rather than being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Ticket.Hold hold = this.model;
        String str3 = null;
        long j2 = j & 3;
        // With dirty bits but no model, the three strings stay null and the views are still
        // written; for example, flags 2 with a null model give j2 = 2, and null goes to each
        // adapter.
        if (j2 == 0 || hold == null) {
            str = null;
            str2 = null;
        } else {
            str = hold.getThumbnailImageUrl();
            str2 = hold.getName();
            str3 = hold.getDescription();
        }
        // When neither low bit was set (j2 == 0), the views are left as they were.
        if (j2 != 0) {
            ImageBindingAdapter.loadThumbnail(this.iconImage, str);
            TextBindingAdapter.setText(this.amountText, str3);
            TextBindingAdapter.setText(this.dateText, str2);
        }
    }

    @Override
    public final void setModel(Ticket.Hold hold) {
        this.model = hold;
        synchronized (this) {
            // ORs instead of assigning, so a pending invalidate-all bit is kept; for example,
            // flags 2 become 3, and 3 & 3 is nonzero.
            this.mDirtyFlags |= 1;
        }
        // notifyChange tells observers of this binding that it changed, and requestRebind
        // schedules executeBindings.
        notifyChange();
        requestRebind();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps layout ids to slots 4 to 32; slots 0 to 3 have no entry here.
        sparseIntArray.put(R.id.summary_card, 4);
        sViewsWithIds.put(R.id.summary_start_guideline, 5);
        sViewsWithIds.put(R.id.summary_end_guideline, 6);
        sViewsWithIds.put(R.id.thumbnail_filter, 7);
        sViewsWithIds.put(R.id.use_condition, 8);
        sViewsWithIds.put(R.id.amount_card_view, 9);
        sViewsWithIds.put(R.id.center_guideline, 10);
        sViewsWithIds.put(R.id.price_label, 11);
        sViewsWithIds.put(R.id.price, 12);
        sViewsWithIds.put(R.id.count_label, 13);
        sViewsWithIds.put(R.id.count, 14);
        sViewsWithIds.put(R.id.btn_history, 15);
        sViewsWithIds.put(R.id.detail_card, 16);
        sViewsWithIds.put(R.id.detail_start_guideline, 17);
        sViewsWithIds.put(R.id.detail_end_guideline, 18);
        sViewsWithIds.put(R.id.barrier, 19);
        sViewsWithIds.put(R.id.detail_label, 20);
        sViewsWithIds.put(R.id.btn_usable_merchants, 21);
        sViewsWithIds.put(R.id.expire_date_label, 22);
        sViewsWithIds.put(R.id.expire_date, 23);
        sViewsWithIds.put(R.id.expire_date_attention, 24);
        sViewsWithIds.put(R.id.border1, 25);
        sViewsWithIds.put(R.id.caution_label, 26);
        sViewsWithIds.put(R.id.caution, 27);
        sViewsWithIds.put(R.id.border4, 28);
        sViewsWithIds.put(R.id.payment_merchant_label, 29);
        sViewsWithIds.put(R.id.payment_merchant, 30);
        sViewsWithIds.put(R.id.border5, 31);
        sViewsWithIds.put(R.id.space_view, 32);
    }
}
