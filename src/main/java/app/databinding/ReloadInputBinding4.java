/*
 * Binds a nine-slot layout with a LinearLayout root, passing a button, an edit text, a text view
 * and a RecyclerView to BaseScreenBinding. Four more views are only cast. The public constructor
 * maps views through viewIds, and the private constructor consumes the array and triggers the
 * first rebind. dirtyFlags, guarded by the object's lock, is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class ReloadInputBinding4 extends BaseScreenBinding {
  public static final SparseIntArray viewIds;

  static {
    // Slots 1 to 8: edit_price at 6 and btn_next at 8 are among the views passed up, while border
    // at 3 and unit at 7 are only cast.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.reload_store_label, 1);
    viewIds.put(R.id.reload_merchant_name, 2);
    viewIds.put(R.id.border, 3);
    viewIds.put(R.id.reloadable_coin_list, 4);
    viewIds.put(R.id.reload_input_label, 5);
    viewIds.put(R.id.edit_price, 6);
    viewIds.put(R.id.unit, 7);
    viewIds.put(R.id.btn_next, 8);
  }

  public long dirtyFlags = -1;

  public ReloadInputBinding4(View rootView, DataBindingComponent bindingComponent) {
    // Nine slots: the root plus eight ids.
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 9, null, viewIds));
  }

  private ReloadInputBinding4(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // The button from slot 8 comes first, then the edit text from 6, the merchant text from 2 and
    // the list from 4, matching the superclass's parameter order.
    super(
        bindingComponent,
        rootView,
        (Button) bindings[8],
        (ExAppCompatEditText) bindings[6],
        (TextView) bindings[2],
        (RecyclerView) bindings[4]);
    // Views without a field still get their type checked.
    View border = (View) bindings[3];
    TextView reloadInputLabel = (TextView) bindings[5];
    TextView reloadStoreLabel = (TextView) bindings[1];
    // A mismatch between these types and the layout throws ClassCastException during construction.
    TextView unit = (TextView) bindings[7];
    ((LinearLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Sets the flag to 1 and requests a rebind.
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
    // Replaces any earlier value with 1, the single bit this binding uses.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

}
