/*
 * Holds the views of a payment input screen for a data-binding subclass: the chosen count with a
 * button to change it, price and total texts, a balance detail list, a progress indicator and
 * navigation buttons. acquisitionNum and payAmount are each published again as ticketCount and
 * totalPrice, pointing to the same views. root is a field of its own for the scroll view passed
 * in, separate from the _root argument given to the parent.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base binding for the payment input screen; root is the scroll view at the top of the layout.
 */
public abstract class PaymentBindingBase extends ViewDataBinding {
    public final TextView acquisitionNum;
    public final Button acquisitionNumChangeButton;
    public final Button backToInput;
    public final RecyclerView balanceDetailList;
    public final Button btnNext;
    public final TextView inputTotalAmount;
    public final TextView payAmount;
    public final TextView payAttention;
    public final TextView price;
    public final NestedScrollView root;
    public final LinearProgressIndicator specifiedProgress;

    /**
     * Takes eleven views by position, five of them TextViews and three Buttons. Arguments of the
     * same type can be swapped without a compile error, so the order must match the parameter
     * list.
     */
    public PaymentBindingBase(Object _bindingComponent, View _root, TextView acquisitionNum, Button acquisitionNumChangeButton, Button backToInput, RecyclerView balanceDetailList, Button btnNext, TextView inputTotalAmount, TextView payAmount, TextView payAttention, TextView price, NestedScrollView root, LinearProgressIndicator specifiedProgress) {
        super(0, _root, _bindingComponent);
        this.acquisitionNum = acquisitionNum;
        this.acquisitionNumChangeButton = acquisitionNumChangeButton;
        this.backToInput = backToInput;
        this.balanceDetailList = balanceDetailList;
        this.btnNext = btnNext;
        this.inputTotalAmount = inputTotalAmount;
        this.payAmount = payAmount;
        this.payAttention = payAttention;
        this.price = price;
        this.root = root;
        this.specifiedProgress = specifiedProgress;
        // The alias fields are final and declared below the constructor. Java still requires this
        // constructor to assign them, which it does from the same parameters as acquisitionNum and
        // payAmount.
        this.ticketCount = acquisitionNum;
        this.totalPrice = payAmount;
    }

    /** The chosen count (acquisition_num) and the amount to pay (pay_amount), as the ticket callbacks name them. */
    public final TextView ticketCount;
    public final TextView totalPrice;
}
