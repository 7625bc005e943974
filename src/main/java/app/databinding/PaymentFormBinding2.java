/*
 * Declares the views of a payment form layout, with an amount input, fee, total and balance texts,
 * summary and confirm cards, back, submit and confirm buttons and a SliderButton, plus a
 * ProductItem.Detail that subclasses bind through setPayment(). The constructor stores each of its
 * seventeen views in a final field once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.ProductItem;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;
import jp.elrirel.wallet.presentation.component.SliderButton;

public abstract class PaymentFormBinding2 extends ViewDataBinding {
    public static final int ZERO;
    /**
     * This field is not final and not set by the constructor, so it is null until assigned;
     * setting it is left to setPayment() in a subclass.
     */
    public ProductItem.Detail payment;
    public final TextView amountText;
    public final ExAppCompatEditText amountInput;
    public final TextView balanceText;
    public final Button backButton;
    public final Button confirmButton;
    public final CardView confirmCard;
    public final ConstraintLayout contentLayout;
    public final TextView feeText;
    public final ImageView icon;
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;

    public final Button submitButton;
    public final TextView titleText;

    static {
        ZERO = 0;
    }

    public abstract void setPayment(ProductItem.Detail payment);

    public PaymentFormBinding2(Object obj, View view, Button submitButton, Button button, TextView textView, TextView amountText, TextView feeText, CardView summaryCard, TextView totalText, ConstraintLayout contentLayout, LinearLayout leftColumn, LinearLayout rightColumn, ExAppCompatEditText amountInput, CardView confirmCard, Button confirmButton, TextView balanceText, SliderButton sliderButton, ImageView imageView, TextView textView6) {
        super(0, view, obj);
        // Parameters with generic names are stored by role: button in backButton, textView in
        // titleText, imageView in icon and textView6 in noteText.
        this.submitButton = submitButton;
        this.backButton = button;
        this.titleText = textView;
        this.amountText = amountText;
        this.feeText = feeText;
        this.summaryCard = summaryCard;
        this.totalText = totalText;
        this.contentLayout = contentLayout;
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.amountInput = amountInput;
        this.confirmCard = confirmCard;
        this.confirmButton = confirmButton;
        this.balanceText = balanceText;
        this.sliderButton = sliderButton;
        this.icon = imageView;
        this.noteText = textView6;
    }

    /**
     * These four final fields are declared after the constructor, which Java allows; they are
     * still assigned exactly once there.
     */
    public final SliderButton sliderButton;
    public final CardView summaryCard;
    public final TextView totalText;
    public final TextView noteText;
}
