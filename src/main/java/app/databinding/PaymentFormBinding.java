/*
 * Looks up a payment amount form's views by id and passes twelve of them to the superclass. The
 * binding itself keeps a single dirty flag, which invalidateAll() sets at construction and
 * executeBindings() clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

/**
 * A payment amount form whose views are passed to the superclass. No data variables are bound, so
 * executeBindings() only clears the flags.
 */
public final class PaymentFormBinding extends SettingsFormBinding {

    /**
     * Slots 1 to 23 come from these ids; slot 0 is the root NestedScrollView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.practice_overview, 1);
        VIEWS_WITH_IDS.put(R.id.payment_input_label, 2);
        VIEWS_WITH_IDS.put(R.id.payment_layout, 3);
        VIEWS_WITH_IDS.put(R.id.start_guideline, 4);
        VIEWS_WITH_IDS.put(R.id.end_guideline, 5);
        VIEWS_WITH_IDS.put(R.id.edit_payment_amount_layout, 6);
        VIEWS_WITH_IDS.put(R.id.edit_payment_amount, 7);
        VIEWS_WITH_IDS.put(R.id.pay_unit, 8);
        VIEWS_WITH_IDS.put(R.id.pay_attention, 9);
        VIEWS_WITH_IDS.put(R.id.payment_limit_card, 10);
        VIEWS_WITH_IDS.put(R.id.payment_limit_label, 11);
        VIEWS_WITH_IDS.put(R.id.payment_limit_desc, 12);
        VIEWS_WITH_IDS.put(R.id.payment_limit, 13);
        VIEWS_WITH_IDS.put(R.id.total_balance_label, 14);
        VIEWS_WITH_IDS.put(R.id.total_balance, 15);
        VIEWS_WITH_IDS.put(R.id.hold_point_label, 16);
        VIEWS_WITH_IDS.put(R.id.hold_point, 17);
        VIEWS_WITH_IDS.put(R.id.use_point_label, 18);
        VIEWS_WITH_IDS.put(R.id.use_point_switch, 19);
        VIEWS_WITH_IDS.put(R.id.available_balance_attention, 20);
        VIEWS_WITH_IDS.put(R.id.balance_detail_list, 21);
        VIEWS_WITH_IDS.put(R.id.pay_detail_boarder, 22);
        VIEWS_WITH_IDS.put(R.id.btn_next, 23);
    }

    public PaymentFormBinding(View rootView, DataBindingComponent component) {
        // The count 24 is one past the highest slot, which is 23.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 24, null, VIEWS_WITH_IDS));
    }

    private PaymentFormBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        // Slots 2 to 6, 8, 11, 12, 14, 16, 18 and 22 (mostly labels, guidelines and wrapping
        // layouts) are found but not passed, so no field keeps them. A cast that does not match
        // the layout throws ClassCastException.
        super(component, rootView, (TextView) bindings[20], (RecyclerView) bindings[21], (Button) bindings[23], (ExAppCompatEditText) bindings[7], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[13], (CardView) bindings[10], (TextView) bindings[1], (NestedScrollView) bindings[0], (TextView) bindings[15], (SwitchMaterial) bindings[19]);
        // invalidateAll() at the end of the constructor replaces this with 1.
        this.dirtyFlags = -1;
        this.scrollView.setTag((Object) null);
        // Tagging the root with this binding lets DataBindingUtil.getBinding(rootView) return it.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no variables, nothing is written to the views; clearing the flag only ends the
            // pending state that hasPendingBindings() reports.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings(), and again after any later
            // invalidateAll().
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
