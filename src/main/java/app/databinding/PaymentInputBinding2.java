/*
 * Binds the payment input layout, whose root is a NestedScrollView. It holds a payment card with
 * amount, attention, price and acquisition count, a change button, an input total with progress, a
 * balance detail list, and back and next buttons. mapBindings fills 22 slots: 0 is the root and 1
 * to 21 come from sViewsWithIds. Eleven slots, the root included, go to PaymentBindingBase; the
 * labels, guidelines, barrier, borders and card are only cast. The dirty-flag cycle matches the
 * other bindings and writes no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import jp.elrirel.toyamakankou.R;

public final class PaymentInputBinding2 extends PaymentBindingBase {
    /**
     * Gives 21 layout ids their slots; slot 0, the root, has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public PaymentInputBinding2(View rootView, DataBindingComponent bindingComponent) {
        // The views are mapped first so they can be handed to the base constructor.
        this(rootView, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, rootView, 22, null, PaymentInputBinding2.sViewsWithIds));
    }

    private PaymentInputBinding2(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
        // Base arguments by slot: 11 acquisition_num, 12 acquisition_num_change_button, 20
        // back_to_input, 18 balance_detail_list, 21 btn_next, 15 input_total_amount, 5 pay_amount,
        // 6 pay_attention, 9 price, 0 the root, and 16 specified_progress.
        super(bindingComponent, rootView,
                (TextView) bindings[11],
                (Button) bindings[12],
                (Button) bindings[20],
                (RecyclerView) bindings[18],
                (Button) bindings[21],
                (TextView) bindings[15],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[9],
                (NestedScrollView) bindings[0],
                (LinearProgressIndicator) bindings[16]);
        // The remaining eleven slots are cast only, so a wrong view class under one of their ids
        // fails here with ClassCastException; none of these references is kept.
        TextView acquisitionNumLabel = (TextView) bindings[10];
        Barrier barrier = (Barrier) bindings[7];
        View boarder = (View) bindings[19];
        TextView detailSpecifyLabel = (TextView) bindings[17];
        Guideline endGuideline = (Guideline) bindings[3];
        TextView inputTotalAmountLabel = (TextView) bindings[14];
        TextView payAmountLabel = (TextView) bindings[4];
        View payDetailBoarder = (View) bindings[13];
        CardView paymentLayout = (CardView) bindings[1];
        TextView priceLabel = (TextView) bindings[8];
        Guideline startGuideline = (Guideline) bindings[2];
        root.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // Marks the binding dirty, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; this binding writes no values to views.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        // Each number is the index the constructor casts, so changing one needs the matching cast
        // changed too.
        PaymentInputBinding2.sViewsWithIds.put(R.id.payment_layout, 1);
        PaymentInputBinding2.sViewsWithIds.put(R.id.start_guideline, 2);
        PaymentInputBinding2.sViewsWithIds.put(R.id.end_guideline, 3);
        PaymentInputBinding2.sViewsWithIds.put(R.id.pay_amount_label, 4);
        PaymentInputBinding2.sViewsWithIds.put(R.id.pay_amount, 5);
        PaymentInputBinding2.sViewsWithIds.put(R.id.pay_attention, 6);
        PaymentInputBinding2.sViewsWithIds.put(R.id.barrier, 7);
        PaymentInputBinding2.sViewsWithIds.put(R.id.price_label, 8);
        PaymentInputBinding2.sViewsWithIds.put(R.id.price, 9);
        PaymentInputBinding2.sViewsWithIds.put(R.id.acquisition_num_label, 10);
        PaymentInputBinding2.sViewsWithIds.put(R.id.acquisition_num, 11);
        PaymentInputBinding2.sViewsWithIds.put(R.id.acquisition_num_change_button, 12);
        PaymentInputBinding2.sViewsWithIds.put(R.id.pay_detail_boarder, 13);
        PaymentInputBinding2.sViewsWithIds.put(R.id.input_total_amount_label, 14);
        PaymentInputBinding2.sViewsWithIds.put(R.id.input_total_amount, 15);
        PaymentInputBinding2.sViewsWithIds.put(R.id.specified_progress, 16);
        PaymentInputBinding2.sViewsWithIds.put(R.id.detail_specify_label, 17);
        PaymentInputBinding2.sViewsWithIds.put(R.id.balance_detail_list, 18);
        PaymentInputBinding2.sViewsWithIds.put(R.id.boarder, 19);
        PaymentInputBinding2.sViewsWithIds.put(R.id.back_to_input, 20);
        PaymentInputBinding2.sViewsWithIds.put(R.id.btn_next, 21);
    }
}
