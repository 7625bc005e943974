/*
 * Binds a scroll-view payment layout that has no bound variables. The constructor maps the
 * inflated view tree into an 18-slot array and hands the typed views at fixed slots to the
 * superclass. It then registers itself on the root and schedules a first pass. The dirty-flag
 * methods only track whether a pass is pending; executeBindings has nothing to push into views, so
 * it just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class BalanceDetailBinding4 extends PaymentFormBinding3 {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills; for example
     * payment_input_label goes to slot 1, which the private constructor passes on as a TextView.
     * No id maps to slot 0, which is read back as the NestedScrollView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_input_label, 1);
        sViewsWithIds.put(R.id.payment_layout, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.edit_payment_amount_layout, 5);
        sViewsWithIds.put(R.id.edit_payment_amount, 6);
        sViewsWithIds.put(R.id.pay_unit, 7);
        sViewsWithIds.put(R.id.pay_attention, 8);
        sViewsWithIds.put(R.id.pay_detail_boarder, 9);
        sViewsWithIds.put(R.id.input_total_amount_label, 10);
        sViewsWithIds.put(R.id.input_total_amount, 11);
        sViewsWithIds.put(R.id.specified_progress, 12);
        sViewsWithIds.put(R.id.detail_specify_label, 13);
        sViewsWithIds.put(R.id.balance_detail_list, 14);
        sViewsWithIds.put(R.id.boarder, 15);
        sViewsWithIds.put(R.id.back_to_input, 16);
        sViewsWithIds.put(R.id.btn_next, 17);
    }

    /**
     * Starts with every bit set, so a pass counts as pending even before the constructor's
     * invalidateAll narrows it to 0x1; zero means nothing is left to bind.
     */
    public long mDirtyFlags = -1L;

    public BalanceDetailBinding4(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for 18 slots, one past the highest index (17) in sViewsWithIds, so every mapped
        // view has a place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private BalanceDetailBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.Button) bindings[17]
            , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[12]
            );
        // Removes the tag the layout placed on the scroll view, which mapBindings used to find it.
        this.scrollView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so DataBindingUtil.getBinding on
        // that root returns it.
        root.setTag(R.id.dataBinding, this);
        // Comes after the views are stored, because it schedules the first binding pass through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending flag, under the same lock the other flag methods use; the layout
        // has no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
