/*
 * Concrete binding for the utility bills payment confirm screen. mapBindings is asked for the root
 * alone. The constructor then fetches each view with findViewById, so a view missing from the
 * layout leaves its field null. setUtilityBills writes the bill into the texts directly, not
 * through the dirty flags. Those flags only record one pending rebind, which executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.UtilityBills;
import app.format.AmountFormatter;
import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.SliderButton;

/**
 * Binds the utility bills payment confirm screen (layout fragment_act_pay_utility_bills_confirm): the root only, no views by id and no variables.
 */
public final class PayConfirmBinding extends SimpleBinding {

  /**
   * Starts at -1 with every bit set. The constructor's invalidateAll turns it into 0x1.
   */
  public long dirtyFlags = -1;

  // Views of the confirm step, looked up by id (added for ActPayUtilityBillsConfirmFragment).
  public final TextView actPayKind;
  public final TextView actPayTo;
  public final TextView actCompany;
  public final TextView actPayAmount;
  public final TextView billItemsText;
  public final View actPayCoinDetailCardView;
  public final TextView actPayCompleteDateLabel;
  public final TextView actPayCompleteDate;
  public final View slideContainer;
  public final SliderButton slideSubmit;
  public final Button slideComplete;
  public final Button backToInput;
  /**
   * The last bill passed to setUtilityBills. It is null before the first call or after a null one.
   */
  public UtilityBills utilityBills;

  public PayConfirmBinding(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null));
  }

  private PayConfirmBinding(View rootView, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, rootView);
    ((View) bindings[0]).setTag(null);
    // Runs after the parent constructor and reads views by id instead of from the binding array.
    // findViewById returns null for an id that this layout lacks.
    actPayKind = rootView.findViewById(R.id.act_pay_kind);
    actPayTo = rootView.findViewById(R.id.act_pay_to);
    actCompany = rootView.findViewById(R.id.act_company);
    actPayAmount = rootView.findViewById(R.id.act_pay_amount);
    billItemsText = rootView.findViewById(R.id.bill_items_text);
    actPayCoinDetailCardView = rootView.findViewById(R.id.act_pay_coin_detail_card_view);
    actPayCompleteDateLabel = rootView.findViewById(R.id.act_pay_complete_date_label);
    actPayCompleteDate = rootView.findViewById(R.id.act_pay_complete_date);
    slideContainer = rootView.findViewById(R.id.slide_container);
    slideSubmit = rootView.findViewById(R.id.slide_submit);
    slideComplete = rootView.findViewById(R.id.slide_complete);
    backToInput = rootView.findViewById(R.id.back_to_input);
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /** Shows the bill: kind, payee, company, amount and, once paid, the payment date. */
  public void setUtilityBills(UtilityBills bills) {
    // The field is updated even for null, but a null bill returns early and leaves the views
    // showing whatever they last held.
    this.utilityBills = bills;
    if (bills == null) {
      return;
    }
    actPayKind.setText(bills.kindName);
    actPayTo.setText(bills.payToName);
    actCompany.setText(bills.actCompanyName);
    // The amount goes through AmountFormatter, while the kind, payee and company names are set as
    // they are.
    actPayAmount.setText(AmountFormatter.format(bills.amount));
    // When the bill has no payment date, the date text is not touched and keeps its previous
    // content.
    if (bills.getPayDate() != null) {
      // Formats the date with the formatter that UtilityBills.Companion provides.
      actPayCompleteDate.setText(bills.getPayDate().format(UtilityBills.Companion.getDateFormat()));
    }
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // There is nothing to bind here, since the bill reaches the views in setUtilityBills. Only
      // the pending flag is cleared.
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
}
