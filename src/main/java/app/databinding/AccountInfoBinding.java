/*
 * Binds a DetailModel's five string fields to five text views of a layout whose root is a
 * ScrollView, on top of the views held by DetailInfoBinding. The constructor collects the layout's
 * views in one mapBindings pass, attaches itself to the root and marks everything dirty.
 * setDetailModel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the instance lock and pushes the values through
 * TextBindingAdapter. Bit 1 means a new model and bit 2 a full refresh; either one rewrites all
 * five texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import app.model.DetailModel;
import jp.elrirel.toyamakankou.R;
import textbinding.TextBindingAdapter;

public final class AccountInfoBinding extends DetailInfoBinding {

    /**
     * Maps view IDs that carry no bound data to their slots in the 20-slot bindings array; slots 0
     * to 5 are absent from this map.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 after setDetailModel, 2 after invalidateAll; the methods below read
     * and write it only inside synchronized(this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.overview, 7);
        sViewsWithIds.put(R.id.name_label, 8);
        sViewsWithIds.put(R.id.phone_number_label, 9);
        sViewsWithIds.put(R.id.birth_label, 10);
        sViewsWithIds.put(R.id.birth, 11);
        sViewsWithIds.put(R.id.store_name_label, 12);
        sViewsWithIds.put(R.id.account_type_label, 13);
        sViewsWithIds.put(R.id.account_no_label, 14);
        sViewsWithIds.put(R.id.attention, 15);
        sViewsWithIds.put(R.id.btn_apply, 16);
        sViewsWithIds.put(R.id.left_guideline, 17);
        sViewsWithIds.put(R.id.left_value_guideline, 18);
        sViewsWithIds.put(R.id.right_guideline, 19);
    }

    public AccountInfoBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        // 20 is the slot count and must exceed the highest slot used, 19 for right_guideline.
        this(view, bindingComponent, mapBindings(bindingComponent, view, 20, null, sViewsWithIds));
    }

    // Takes the views collected by a single mapBindings pass
    private AccountInfoBinding(View view, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 to 5, 11 and 16 are cast to the view types the superclass takes, so a layout
        // whose view types or slot numbers differ fails here with a ClassCastException.
        super(bindingComponent, view, (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[11], (Button) bindings[16], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        this.nameText.setTag(null);
        this.codeText.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.totalText.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Replaces the -1 start value with the full-refresh bit 2 and schedules the first
        // executeBindings, so the texts are written even if no model is ever set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen in one locked step, so a setter that runs after this block
        // sets its bit again and gets its own pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DetailModel detailModel = this.mDetailModel;

        String totalPrice = null;
        String nameText = null;
        String amountText = null;
        String fee = null;
        String codeText = null;
        // Masks the two known bits: flags 1 (new model) or 2 (invalidateAll) give a non-zero
        // result, while 0 skips every write.
        long dirtyFlags2 = dirtyFlags & 3;
        if (dirtyFlags2 != 0) {
            // A null model leaves every string null, and those nulls are still passed to the
            // adapter below.
            if (detailModel != null) {
                fee = detailModel.fee;
                nameText = detailModel.name;
                amountText = detailModel.total;
                totalPrice = detailModel.amount;
                codeText = detailModel.code;
            }
        }

        if (dirtyFlags2 != 0) {
            TextBindingAdapter.setText(this.nameText, nameText);
            TextBindingAdapter.setText(this.codeText, codeText);
            TextBindingAdapter.setText(this.amountText, amountText);
            TextBindingAdapter.setText(this.feeText, fee);
            TextBindingAdapter.setText(this.totalText, totalPrice);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setDetailModel(DetailModel detailModel) {
        // The model is stored before the bit is set, so an executeBindings that sees bit 1 under
        // the lock also reads this model.
        this.mDetailModel = detailModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // notifyChange signals observers of this binding that its properties changed, then
        // requestRebind schedules executeBindings.
        notifyChange();
        requestRebind();
    }
}
