/*
 * Abstract binding for a payment amount form: an amount input, three labels, a list, a scroll
 * view, two buttons and a progress indicator. editPaymentAmount, btnNext and amountText are set
 * from the same constructor arguments, so each is the same view object as amountInput,
 * secondaryButton and label1. inflate builds the binding from a fixed layout through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class PaymentFormBinding3 extends ViewDataBinding {
    public static final int emptyIncludeId;
    public final ExAppCompatEditText amountInput;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final RecyclerView list;
    public final NestedScrollView scrollView;
    /**
     * First constructor argument; the Next button is the third, secondaryButton.
     */
    public final Button primaryButton;
    public final LinearProgressIndicator progressIndicator;
    public final Button secondaryButton;
    /** The amount field (edit_payment_amount) and Next button (btn_next) under their id names. */
    public final ExAppCompatEditText editPaymentAmount;
    /**
     * Same object as secondaryButton, not primaryButton.
     */
    public final Button btnNext;
    /** The total amount label (input_total_amount, label1) under the name the progress observer reads. */
    public final TextView amountText;

    static {
        emptyIncludeId = 0;
    }

    public PaymentFormBinding3(Object obj, View view, Button button, RecyclerView recyclerView, Button button2, ExAppCompatEditText editText, TextView textView, TextView textView2, TextView textView3, NestedScrollView nestedScrollView, LinearProgressIndicator progressIndicator) {
        super(0, view, obj);
        this.primaryButton = button;
        this.list = recyclerView;
        this.secondaryButton = button2;
        this.amountInput = editText;
        // Also exposed as amountText.
        this.label1 = textView;
        this.label2 = textView2;
        this.label3 = textView3;
        this.scrollView = nestedScrollView;
        this.progressIndicator = progressIndicator;
        this.editPaymentAmount = editText;
        this.btnNext = button2;
        this.amountText = textView;
    }

    /** Inflates fragment_payment_balance_detail, the layout this binding is for. */
    public static PaymentFormBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass straight through; with attachToRoot false, the inflated view
        // is returned without being added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_payment_balance_detail, root, attachToRoot);
    }
}
