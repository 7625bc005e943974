/*
 * Binds a UtilityBills view model to the pay-detail screen. setViewModel stores the model, marks a
 * dirty bit and requests a rebind; executeBindings later copies the company name, formatted
 * amount, kind and pay-to name into four labels. invalidateFlag is the shared state, read and
 * cleared under the object lock, so a change arriving mid-bind sets a fresh bit that the next pass
 * handles. The other mapped views go to AccountSettingsBinding without being bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import textbinding.TextBindingAdapter;
import app.format.AmountFormatter;
import jp.elrirel.toyamakankou.R;
import app.model.UtilityBills;

public final class PayDetailBinding extends AccountSettingsBinding {
  /**
   * Slots 5 to 30 come from view IDs. Slots 1 to 4 are not listed; they are the four labels whose
   * tags the constructor clears and executeBindings fills.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.act_pay_detail_card_view, 5);
    sViewsWithIds.put(R.id.start_guideline, 6);
    sViewsWithIds.put(R.id.end_guideline, 7);
    sViewsWithIds.put(R.id.act_pay_kind_label, 8);
    sViewsWithIds.put(R.id.border_line_1, 9);
    sViewsWithIds.put(R.id.act_pay_to_label, 10);
    sViewsWithIds.put(R.id.border_line_2, 11);
    sViewsWithIds.put(R.id.act_company_label, 12);
    sViewsWithIds.put(R.id.border_line_3, 13);
    sViewsWithIds.put(R.id.act_pay_balance_card_view, 14);
    sViewsWithIds.put(R.id.start_guideline2, 15);
    sViewsWithIds.put(R.id.end_guideline2, 16);
    sViewsWithIds.put(R.id.act_pay_amount_label, 17);
    sViewsWithIds.put(R.id.act_pay_amount_unit, 18);
    sViewsWithIds.put(R.id.pay_attention, 19);
    sViewsWithIds.put(R.id.act_pay_description, 20);
    sViewsWithIds.put(R.id.total_balance_label, 21);
    sViewsWithIds.put(R.id.total_balance, 22);
    sViewsWithIds.put(R.id.hold_point_label, 23);
    sViewsWithIds.put(R.id.hold_point, 24);
    sViewsWithIds.put(R.id.use_point_label, 25);
    sViewsWithIds.put(R.id.use_point_switch, 26);
    sViewsWithIds.put(R.id.available_balance_attention, 27);
    sViewsWithIds.put(R.id.balance_detail_list, 28);
    sViewsWithIds.put(R.id.pay_detail_boarder, 29);
    sViewsWithIds.put(R.id.btn_next, 30);
  }

  /**
   * Bit 0 (value 1) marks a new view model and bit 1 (value 2) marks invalidateAll; the
   * constructor replaces the initial -1 with 2.
   */
  public long invalidateFlag = -1L;

  public PayDetailBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent,root, 31, null, sViewsWithIds));
  }

  private PayDetailBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent,root
        , (TextView) bindings[3] // labelExtra
        , (TextView) bindings[4] // labelPrimary
        , (TextView) bindings[1] // labelSecondary
        , (TextView) bindings[2] // labelTertiary
        , (TextView) bindings[27] // availableBalanceAttention
        , (RecyclerView) bindings[28] // balanceDetailList
        , (Button) bindings[30] // btnNext
        , (TextView) bindings[24] // holdPoint
        , (TextView) bindings[19] // payAttention
        , (NestedScrollView) bindings[0] // scrollContainer
        , (TextView) bindings[22] // totalBalance
        , (SwitchMaterial) bindings[26] // usePointSwitch
        );
    // Clears the inflation tags on the four labels and the scroll container, now that mapping has
    // placed them in fields.
    this.labelExtra.setTag(null);
    this.labelPrimary.setTag(null);
    this.labelSecondary.setTag(null);
    this.labelTertiary.setTag(null);
    this.scrollContainer.setTag(null);

    root.setTag(R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long j = 0;
    String amountText = null;
    String payToText = null;
    String companyText = null;
    String kindText = null;
    UtilityBills bills = null;

    synchronized (this) {
      // Snapshotting and zeroing under one lock keeps a concurrent setViewModel from being lost:
      // its bit lands after the reset and triggers another pass.
      j = this.invalidateFlag;
      this.invalidateFlag = 0;
    }

    bills = viewModel;
    // Example: a new binding holds 2; setViewModel makes it 3; here 3 & 3 is nonzero, so the texts
    // are computed and the flag is left at 0. A later setViewModel gives 1, which again passes.
    if ((j & 0x3L) != 0) {

      // With a null model all four strings stay null and are still passed to setText below, so
      // clearing the model pushes nulls to the labels.
      if (bills != null) {
        kindText = bills.kindName;
        companyText = bills.actCompanyName;
        amountText = AmountFormatter.format(bills.amount);
        payToText = bills.payToName;
      }
    }
    // Either bit leads here, so invalidateAll alone also rewrites the labels from whatever
    // viewModel holds.
    if ((j & 0x3L) != 0) {
      TextBindingAdapter.setText(this.labelExtra, companyText);
      TextBindingAdapter.setText(this.labelPrimary, amountText);
      TextBindingAdapter.setText(this.labelSecondary, kindText);
      TextBindingAdapter.setText(this.labelTertiary, payToText);
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.invalidateFlag = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return invalidateFlag != 0L;
    }
  }

  @Override
  public final void setViewModel(UtilityBills viewModel) {
    // The field is written before the bit is set, so the rebind that follows reads this model;
    // notifyChange tells observers of the binding itself.
    this.viewModel = viewModel;
    synchronized(this) {
      invalidateFlag |= 0x1L;
    }
    notifyChange();
    requestRebind();
  }
}
