/*
 * Abstract binding for a payment input screen. It holds thirteen views as final fields, each set
 * once from the constructor argument of the same name, plus a Ticket.Sale view model that
 * subclasses store through setViewModel. Apart from one Button and one ImageView every field is a
 * TextView, and subclasses decide which layout view fills each parameter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Ticket;

abstract public class PaymentInputBaseBinding extends ViewDataBinding {

    public static final int layoutFlag = 0;

    public final android.widget.Button backButton;

    public final android.widget.TextView inputLabel;

    public final android.widget.TextView layoutView;

    public final android.widget.TextView payUnitView;

    public final android.widget.TextView attentionView;

    public final android.widget.TextView boarderView;

    public final android.widget.TextView totalLabel;

    public final android.widget.TextView totalAmountView;

    public final android.widget.TextView progressView;

    public final android.widget.ImageView amountIcon;

    public final android.widget.TextView detailLabel;

    public final android.widget.TextView detailListView;

    public final android.widget.TextView nextButtonLabel;

    // variables
    public Ticket.Sale mViewModel;

    public PaymentInputBaseBinding(Object _bindingComponent, View root
        , android.widget.Button backButton
        , android.widget.TextView inputLabel
        , android.widget.TextView layoutView
        , android.widget.TextView payUnitView
        , android.widget.TextView attentionView
        , android.widget.TextView boarderView
        , android.widget.TextView totalLabel
        , android.widget.TextView totalAmountView
        , android.widget.TextView progressView
        , android.widget.ImageView amountIcon
        , android.widget.TextView detailLabel
        , android.widget.TextView detailListView
        , android.widget.TextView nextButtonLabel
    ) {
        // Each argument is stored unchanged right after the superclass constructor, so a null
        // argument leaves its field null for the life of the binding.
        super(0, root, _bindingComponent);
        this.backButton = backButton;
        this.inputLabel = inputLabel;
        this.layoutView = layoutView;
        this.payUnitView = payUnitView;
        this.attentionView = attentionView;
        this.boarderView = boarderView;
        this.totalLabel = totalLabel;
        this.totalAmountView = totalAmountView;
        this.progressView = progressView;
        this.amountIcon = amountIcon;
        this.detailLabel = detailLabel;
        this.detailListView = detailListView;
        this.nextButtonLabel = nextButtonLabel;
    }

    /**
     * Abstract, so each subclass decides how a new sale reaches the views.
     */
    public abstract void setViewModel(Ticket.Sale ViewModel);
}
