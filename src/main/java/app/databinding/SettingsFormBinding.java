/*
 * Abstract binding base that stores twelve form views passed in by a concrete binding and exposes
 * nine of the same objects a second time under other names. The second set adds no views: each one
 * is assigned from a parameter that is already held, so both names point at one object. inflate
 * builds the binding for fragment_payment_input through DataBindingUtil and casts it to this type.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class SettingsFormBinding extends ViewDataBinding {
    /**********
     * フィールド
     **********/
    public static final int layoutId;
    public final CardView cardView;
    public final TextView errorText;
    public final TextView headerText;
    public final ExAppCompatEditText inputField;
    /**
     * hintText, labelText, scrollView and statusText have no second name.
     */
    public final TextView hintText;
    public final RecyclerView itemList;
    public final TextView labelText;
    public final NestedScrollView scrollView;
    public final TextView statusText;
    public final Button submitButton;
    public final SwitchMaterial toggleSwitch;
    public final TextView valueText;

    /** The views of fragment_payment_input under their id names, and the names its fragment uses. */
    public final TextView practiceOverview;
    public final TextView availableBalanceAttention;
    public final ExAppCompatEditText editPaymentAmount;
    public final CardView paymentLimitCard;
    public final RecyclerView balanceDetailList;
    public final Button btnNext;
    public final Button buttonPayment;
    public final SwitchMaterial paymentOptionCheck;
    public final TextView remittanceWarningText;

    /**********
     * 固定値
     **********/
    static {
        layoutId = 0;
    }

    /**********
     * コンストラクタ
     **********/
    public SettingsFormBinding(final Object bindingComponent,
            final View root, final TextView headerText,
            final RecyclerView itemList, final Button submitButton,
            final ExAppCompatEditText inputField, final TextView hintText, final TextView errorText,
            final TextView labelText, final CardView cardView,
            final TextView valueText, final NestedScrollView scrollView, final TextView statusText,
            final SwitchMaterial toggleSwitch) {
        // layoutId is always 0 and is passed as the third argument to the superclass.
        super(bindingComponent, root, layoutId);
        // The parameter order is headerText, itemList, submitButton, inputField, hintText,
        // errorText, labelText, cardView, valueText, scrollView, statusText and toggleSwitch.
        // Several of these share TextView, so a swapped argument is not caught by the compiler.
        this.cardView = cardView;
        this.headerText = headerText;
        this.inputField = inputField;
        this.hintText = hintText;
        this.itemList = itemList;
        this.labelText = labelText;
        this.errorText = errorText;
        this.scrollView = scrollView;
        this.statusText = statusText;
        this.submitButton = submitButton;
        this.toggleSwitch = toggleSwitch;
        this.valueText = valueText;
        // Each alias below is the same object as a field above, so a change made through either
        // name shows through both; for example, btnNext and buttonPayment are both submitButton.
        this.practiceOverview = valueText;
        this.availableBalanceAttention = headerText;
        this.editPaymentAmount = inputField;
        this.paymentLimitCard = cardView;
        this.balanceDetailList = itemList;
        this.btnNext = submitButton;
        this.buttonPayment = submitButton;
        this.paymentOptionCheck = toggleSwitch;
        this.remittanceWarningText = errorText;
    }

    /** Inflates fragment_payment_input, the layout this binding is for. */
    public static SettingsFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // If the binding created for that layout is not a SettingsFormBinding, the implicit cast
        // on return throws ClassCastException.
        return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_payment_input, root, attachToRoot);
    }
}
