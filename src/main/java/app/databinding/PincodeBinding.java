/*
 * Binds the PIN-code entry screen through PaymentInputBinding. mapBindings fills fifteen slots
 * from the root and the fourteen ids in viewIdIndex. Nine views go to the superclass: close and
 * next buttons, checkbox, PIN edit field, help link, wallet number text, snackbar area, title and
 * toolbar. The app bar, description, input layout and two guidelines are only cast locally. The
 * only state is one dirtyFlags bit, which invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class PincodeBinding extends PaymentInputBinding {
  public static final SparseIntArray viewIdIndex;

  static {
    // Ids occupy slots 1 to 14, with the root in slot 0.
    viewIdIndex = new SparseIntArray();
    viewIdIndex.put(R.id.app_bar, 1);
    viewIdIndex.put(R.id.toolbar, 2);
    viewIdIndex.put(R.id.title, 3);
    viewIdIndex.put(R.id.btn_close, 4);
    viewIdIndex.put(R.id.description, 5);
    viewIdIndex.put(R.id.pincode_text_input_layout, 6);
    viewIdIndex.put(R.id.edit_pincode, 7);
    viewIdIndex.put(R.id.checkBox, 8);
    viewIdIndex.put(R.id.btn_next, 9);
    viewIdIndex.put(R.id.help_link_text, 10);
    viewIdIndex.put(R.id.my_wallet_no, 11);
    viewIdIndex.put(R.id.snackbar_area, 12);
    viewIdIndex.put(R.id.start_guideline, 13);
    viewIdIndex.put(R.id.end_guideline, 14);
  }

  public long dirtyFlags;

  public PincodeBinding(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndex));
  }

  private PincodeBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot order follows the superclass parameters, not the ids: btn_close (4), btn_next (9),
    // checkBox (8), edit_pincode (7), help_link_text (10, cast to Button), my_wallet_no (11),
    // snackbar_area (12), title (3), toolbar (2). A changed view type in the layout would make its
    // cast fail here.
    super(bindingComponent, root, (ImageButton) bindings[4], (Button) bindings[9], (CheckBox) bindings[8],
        (ExAppCompatEditText) bindings[7], (Button) bindings[10], (TextView) bindings[11],
        (CoordinatorLayout) bindings[12], (TextView) bindings[3], (Toolbar) bindings[2]);
    AppBarLayout appBar = (AppBarLayout) bindings[1];
    TextView description = (TextView) bindings[5];
    Guideline endGuideline = (Guideline) bindings[14];
    TextInputLayout pincodeTextInputLayout = (TextInputLayout) bindings[6];
    Guideline startGuideline = (Guideline) bindings[13];
    // Replaced by invalidateAll's 0x1 two lines below.
    dirtyFlags = -1L;
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Registers the binding on the root view for later lookup.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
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

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
