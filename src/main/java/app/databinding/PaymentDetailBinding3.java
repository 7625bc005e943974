/*
 * Binds a 21-slot payment layout whose root is a NestedScrollView. The root itself, bindings[0],
 * is one of ten views handed to ProgressListBinding, alongside text views, buttons, a RecyclerView
 * and a LinearProgressIndicator. Eleven more views are only cast to check their types. mapBindings
 * fills the array first, and the private constructor then distributes it. One lock-guarded
 * dirtyFlags word marks a pending rebind, which executeBindings clears without binding any
 * expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import jp.elrirel.toyamakankou.R;

public final class PaymentDetailBinding3 extends ProgressListBinding {
  public static final SparseIntArray viewIds;

  static {
    // Twenty ids at slots 1 to 20, so the array needs 21 entries with the root at 0.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.payment_layout, 1);
    viewIds.put(R.id.start_guideline, 2);
    viewIds.put(R.id.end_guideline, 3);
    viewIds.put(R.id.pay_amount_label, 4);
    viewIds.put(R.id.pay_amount, 5);
    viewIds.put(R.id.pay_amount_unit, 6);
    viewIds.put(R.id.pay_attention, 7);
    // acquisition_num_label at 8 sits just before acquisition_num at 9, which is the first view
    // passed to the superclass.
    viewIds.put(R.id.acquisition_num_label, 8);
    viewIds.put(R.id.acquisition_num, 9);
    viewIds.put(R.id.acquisition_num_unit, 10);
    viewIds.put(R.id.acquisition_num_change_button, 11);
    viewIds.put(R.id.pay_detail_boarder, 12);
    viewIds.put(R.id.input_total_amount_label, 13);
    viewIds.put(R.id.input_total_amount, 14);
    viewIds.put(R.id.specified_progress, 15);
    viewIds.put(R.id.detail_specify_label, 16);
    viewIds.put(R.id.balance_detail_list, 17);
    viewIds.put(R.id.boarder, 18);
    viewIds.put(R.id.back_to_input, 19);
    viewIds.put(R.id.btn_next, 20);
  }

  public long dirtyFlags = -1;

  public PaymentDetailBinding3(View rootView, DataBindingComponent bindingComponent) {
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 21, null, viewIds));
  }

  private PaymentDetailBinding3(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The order follows the superclass parameters, not slot order: for example, slot 9 comes first
    // and slot 0, the root, is second to last.
    super(
        bindingComponent,
        rootView,
        (TextView) bindings[9],
        (Button) bindings[11],
        (Button) bindings[19],
        (RecyclerView) bindings[17],
        (Button) bindings[20],
        (TextView) bindings[14],
        (TextView) bindings[5],
        (TextView) bindings[7],
        (NestedScrollView) bindings[0],
        (LinearProgressIndicator) bindings[15]);
    // Views without a field still get their type checked.
    TextView acquisitionNumLabel = (TextView) bindings[8];
    // A cast fails with ClassCastException if the layout has another view type at that slot.
    TextView acquisitionNumUnit = (TextView) bindings[10];
    View boarder = (View) bindings[18];
    TextView detailSpecifyLabel = (TextView) bindings[16];
    Guideline endGuideline = (Guideline) bindings[3];
    TextView inputTotalAmountLabel = (TextView) bindings[13];
    TextView payAmountLabel = (TextView) bindings[4];
    TextView payAmountUnit = (TextView) bindings[6];
    View payDetailBoarder = (View) bindings[12];
    CardView paymentLayout = (CardView) bindings[1];
    Guideline startGuideline = (Guideline) bindings[2];
    // Clears the tag on the scroll view field before this binding is stored on the root.
    scrollView.setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Leaves dirtyFlags at 1 with a rebind requested.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // Pending until executeBindings has reset the flag.
      if (dirtyFlags != 0) {
        return true;
      }
      return false;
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
