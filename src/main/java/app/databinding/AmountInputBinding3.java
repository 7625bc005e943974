/*
 * Binds a layout of thirteen views, the root plus twelve listed ids, to typed references. The
 * public constructor lets ViewDataBinding.mapBindings fill an array indexed by viewIds. The
 * private constructor then hands five slots to the superclass and casts the rest. The binding
 * evaluates no expressions, so dirtyFlags is its only state: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reports it, each under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class AmountInputBinding3 extends AmountInputBinding2 {
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is kept for the root, so the ids
   * take 1 to 12.
   */
  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.top_label, 1);
    viewIds.put(R.id.input_amount_card_view, 2);
    viewIds.put(R.id.edit_amount_input_layout, 3);
    viewIds.put(R.id.edit_amount, 4);
    viewIds.put(R.id.unit, 5);
    viewIds.put(R.id.attention, 6);
    viewIds.put(R.id.pay_detail_boarder, 7);
    viewIds.put(R.id.btn_next, 8);
    viewIds.put(R.id.hold_balance_card_view, 9);
    viewIds.put(R.id.balance_name, 10);
    viewIds.put(R.id.balance_boarder, 11);
    viewIds.put(R.id.balance_amount_label, 12);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 1.
   */
  public long dirtyFlags = -1;

  public AmountInputBinding3(View rootView, DataBindingComponent bindingComponent) {
    // 13 is the array length (root plus twelve ids); null means the layout has no included layouts
    // to map.
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 13, null, viewIds));
  }

  private AmountInputBinding3(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(
        bindingComponent,
        rootView,
        (TextView) bindings[6],
        (TextView) bindings[12],
        (TextView) bindings[10],
        (Button) bindings[8],
        (ExAppCompatEditText) bindings[4]);
    // Views without a field still get their type checked.
    View balanceBoarder = (View) bindings[11];
    TextInputLayout editAmountInputLayout = (TextInputLayout) bindings[3];
    CardView holdBalanceCardView = (CardView) bindings[9];
    CardView inputAmountCardView = (CardView) bindings[2];
    View payDetailBoarder = (View) bindings[7];
    TextView topLabel = (TextView) bindings[1];
    TextView unit = (TextView) bindings[5];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Storing this binding on the root under R.id.dataBinding lets the library find it again from
    // the view.
    rootView.setTag(R.id.dataBinding, this);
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
    // Called outside the lock; the library schedules a pass that ends in executeBindings, which
    // resets the flag to 0.
    requestRebind();
  }

}
