/*
 * Abstract binding for a payment detail screen. It holds fourteen view references plus two
 * Merchant2 and UrlPaymentInfo slots that subclasses set through setPaymentDetail and
 * setTransaction. The constructor stores each view under its own field. It also stores four of
 * those same objects a second time under the completion layout's names, so code using either name
 * sees one view instance.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Merchant2;
import app.model.UrlPaymentInfo;

/**
 * The class declares zero local observable fields, both in its static block and in the count
 * passed to the superclass.
 */
public abstract class PaymentDetailBinding4 extends ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;
    public final androidx.recyclerview.widget.RecyclerView list;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final android.widget.TextView titleText;
    public final jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField;
    public final android.widget.TextView subtitleText;
    public final androidx.cardview.widget.CardView summaryCard;
    public final android.widget.TextView dateText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView amountText;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.ImageView iconImage;
    public final android.widget.ImageView statusIcon;
    public final android.widget.TextView noteText;
    /** The same views under the completion layout's names (comment, comment_view, comment_send_success_label, the root scroll view). */
    public final jp.elrirel.wallet.presentation.component.ExAppCompatEditText comment;
    public final androidx.cardview.widget.CardView commentView;
    public final android.widget.TextView commentSendSuccessLabel;
    public final androidx.core.widget.NestedScrollView contentLayout;
    /**
     * Public holder for the merchant detail. This class never writes it; only subclasses do,
     * through setPaymentDetail.
     */
    public Merchant2 mPaymentDetail;
    /**
     * Public holder for the URL payment transaction, set by subclasses through setTransaction.
     */
    public UrlPaymentInfo mTransaction;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The views in the order the URL payment's completion binding passes them: noteText is the
     * merchant name, statusIcon the status icon, iconImage the merchant image and amountText
     * total_payment_amount.
     */
    public PaymentDetailBinding4(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView list
        , android.widget.Button primaryButton
        , android.widget.Button secondaryButton
        , android.widget.TextView titleText
        , jp.elrirel.wallet.presentation.component.ExAppCompatEditText inputField
        , android.widget.TextView subtitleText
        , androidx.cardview.widget.CardView summaryCard
        , android.widget.TextView dateText
        , android.widget.TextView statusText
        , android.widget.TextView noteText
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageView statusIcon
        , android.widget.ImageView iconImage
        , android.widget.TextView amountText
    ) {
        // Zero here is the local observable field count, which matches LOCAL_FIELD_COUNT.
        super(_bindingComponent, _root, 0);
        this.list = list;
        // The four alias fields get the same arguments as inputField, summaryCard, subtitleText
        // and scrollView. Each pair refers to one view object, so a change made through one name
        // is visible through the other.
        this.comment = inputField;
        this.commentView = summaryCard;
        this.commentSendSuccessLabel = subtitleText;
        this.contentLayout = scrollView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.summaryCard = summaryCard;
        this.dateText = dateText;
        this.statusText = statusText;
        this.amountText = amountText;
        this.scrollView = scrollView;
        this.iconImage = iconImage;
        this.statusIcon = statusIcon;
        this.noteText = noteText;
    }

    /**
     * Subclasses implement this to accept the merchant shown in the detail views.
     */
    public abstract void setPaymentDetail(Merchant2 paymentDetail);

    /**
     * Subclasses implement this to accept the URL payment transaction for this layout.
     */
    public abstract void setTransaction(UrlPaymentInfo transaction);
}
