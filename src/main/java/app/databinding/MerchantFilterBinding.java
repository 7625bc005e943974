/*
 * Abstract data binding base that only holds references to twenty-six views: buttons, progress
 * bars, text views, a bar chart, a toggle group, an edit text, two constraint Groups, a list and a
 * coordinator layout. It binds no data itself. A concrete subclass passes every view to the
 * constructor, which stores each one as given in a public final field. No field is checked for
 * null, and nothing here links one view to another, so callers read the fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public abstract class MerchantFilterBinding extends ViewDataBinding {
    /**********
     * フィールド
     **********/
    public static final int layoutId;
    public final Button closeButton;
    public final BarChart compareChart;
    public final ProgressBar compareProgressBar;
    public final TextView chargeTitleText;
    public final MaterialButtonToggleGroup chargeAmountToggleGroup;
    /**
     * availBalanceGroup and autoRechargeGroup are ConstraintLayout Group helpers, so changing a
     * Group's visibility changes the visibility of every view it references.
     */
    public final Group availBalanceGroup;
    public final ProgressBar amountProgressBar;
    public final RecyclerView ruleList;
    public final MaterialButton nextButton;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;
    public final Button retryButton;
    public final AppCompatEditText chargeAmountEdittext;
    public final TextView chargeAmountTitleLabelTextview;
    public final TextView formattedAvailBalance;
    public final Button saveButton;
    /**
     * coordinatorLayout is the only CoordinatorLayout reference here, and this class attaches no
     * children or behaviors to it.
     */
    public final CoordinatorLayout coordinatorLayout;
    public final TextView titleTextview;
    public final TextView messageText;
    public final ProgressBar balanceProgressBar;
    public final ImageView iconView;
    public final TextView errorText;
    public final Button cancelButton;
    public final MaterialButton confirmButton;
    public final ProgressBar listProgressBar;
    public final Group autoRechargeGroup;
    public final MaterialButton submitButton;

    /**********
     * 固定値
     **********/
    static {
        // layoutId is always 0 and is used only as the first argument of the superclass
        // constructor.
        layoutId = 0;
    }

    /**********
     * コンストラクタ
     **********/
    public MerchantFilterBinding(final Object bindingComponent,
            final View root, final Button closeButton,
            final BarChart compareChart, final ProgressBar compareProgressBar,
            final TextView chargeTitleText,
            final MaterialButtonToggleGroup chargeAmountToggleGroup,
            final Group availBalanceGroup, final ProgressBar amountProgressBar,
            final RecyclerView ruleList, final MaterialButton nextButton,
            final View divider, final Button retryButton,
            final AppCompatEditText chargeAmountEdittext,
            final TextView chargeAmountTitleLabelTextview,
            final TextView formattedAvailBalance, final Button saveButton,
            final CoordinatorLayout coordinatorLayout, final TextView titleTextview,
            final TextView messageText, final ProgressBar balanceProgressBar,
            final ImageView iconView, final TextView errorText,
            final Button cancelButton, final MaterialButton confirmButton,
            final ProgressBar listProgressBar, final Group autoRechargeGroup,
            final MaterialButton submitButton) {
        // Many parameters share a type (four Button, three MaterialButton, four ProgressBar, six
        // TextView), so the compiler cannot catch two of them swapped at the call site. The
        // parameter order is the contract a subclass must follow.
        super(layoutId, root, bindingComponent);
        this.closeButton = closeButton;
        this.compareChart = compareChart;
        this.compareProgressBar = compareProgressBar;
        this.chargeTitleText = chargeTitleText;
        this.chargeAmountToggleGroup = chargeAmountToggleGroup;
        this.availBalanceGroup = availBalanceGroup;
        this.amountProgressBar = amountProgressBar;
        this.ruleList = ruleList;
        this.nextButton = nextButton;
        this.divider = divider;
        this.retryButton = retryButton;
        this.chargeAmountEdittext = chargeAmountEdittext;
        this.chargeAmountTitleLabelTextview = chargeAmountTitleLabelTextview;
        this.formattedAvailBalance = formattedAvailBalance;
        this.saveButton = saveButton;
        this.coordinatorLayout = coordinatorLayout;
        this.titleTextview = titleTextview;
        this.messageText = messageText;
        this.balanceProgressBar = balanceProgressBar;
        this.iconView = iconView;
        this.errorText = errorText;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.listProgressBar = listProgressBar;
        this.autoRechargeGroup = autoRechargeGroup;
        this.submitButton = submitButton;
    }
}
