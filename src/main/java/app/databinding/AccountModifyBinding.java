/*
 * Binds the account modification screen: the email, password and phone number areas and their
 * borders are found by id and passed to the superclass. The binding has no data variables, so its
 * dirty flag only records that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class AccountModifyBinding extends ManualHeaderBinding {
  /**
   * Maps each layout view id to its slot in the array mapBindings returns. Slot 0 is left for the
   * root view, which is found by its binding tag, so the table starts at 1.
   */
  public static final SparseIntArray viewIdIndex = new SparseIntArray();

  /**
   * Starts at -1, so every bit is set until the constructor's invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1;

  static {
    viewIdIndex.put(R.id.modify_email_area, 1);
    viewIdIndex.put(R.id.border1, 2);
    viewIdIndex.put(R.id.modify_password_area, 3);
    viewIdIndex.put(R.id.border2, 4);
    viewIdIndex.put(R.id.modify_phone_number_area, 5);
    viewIdIndex.put(R.id.border3, 6);
  }

  public AccountModifyBinding(View root, androidx.databinding.DataBindingComponent bindings) {
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, null, viewIdIndex));
  }

  private AccountModifyBinding(androidx.databinding.DataBindingComponent bindings, View root, Object[] values) {
    super(bindings, root,
        (View) values[6],
        (TextView) values[1],
        (TextView) values[3],
        (TextView) values[5]);
    ((ConstraintLayout) values[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
