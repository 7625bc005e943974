/*
 * Binds a layout of six ID-mapped views that has no bound values. mapBindings() fills a seven-slot
 * array, and the constructor hands the buttons, check box and root slot to DialogButtonsBinding.
 * The dirty flags only track whether a rebind is pending. Construction ends by requesting one
 * rebind, which executeBindings() answers by clearing the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class AccountLinkingBinding extends DialogButtonsBinding  {
  /**
   * Slot 0 is kept for the root view, so six IDs need seven slots, which is the count passed to
   * mapBindings().
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.overview1, 1);
    VIEW_ID_MAP.put(R.id.bank_term_link, 2);
    VIEW_ID_MAP.put(R.id.overview2, 3);
    VIEW_ID_MAP.put(R.id.border, 4);
    VIEW_ID_MAP.put(R.id.check_agree, 5);
    VIEW_ID_MAP.put(R.id.account_linking_start_button, 6);
  }

  public long dirtyFlags = -1L;
  public AccountLinkingBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
  }

  // Takes the views found by mapBindings() so they can be handed to the superclass constructor.
  private AccountLinkingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (Button) bindings[6],
        (Button) bindings[2],
        (CheckBox) bindings[5],
        (ConstraintLayout) bindings[0]);
    View border = (View) bindings[4];
    TextView overview1 = (TextView) bindings[1];
    TextView overview2 = (TextView) bindings[3];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so the library can find it again from that view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending, and executeBindings() is the only method here that
        // resets it to zero.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }
}
