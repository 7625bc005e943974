/*
 * Binds a six-slot layout whose root is a ConstraintLayout, passing a button, an edit text and its
 * input layout to InputFieldBinding. The two guidelines are only cast. Construction runs
 * mapBindings, then the private constructor, then invalidateAll. After that, dirtyFlags alone
 * tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class EmailInputBinding extends InputFieldBinding {
  public static final SparseIntArray viewIds;

  static {
    // Slots 1 to 5; mapBindings places the view with R.id.btn_send_email at bindings[5], the first
    // view handed up.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.start_guideline, 1);
    viewIds.put(R.id.end_guideline, 2);
    viewIds.put(R.id.email_text_input_layout, 3);
    viewIds.put(R.id.edit_email, 4);
    viewIds.put(R.id.btn_send_email, 5);
  }

  public long dirtyFlags = -1;

  public EmailInputBinding(View rootView, DataBindingComponent bindingComponent) {
    // 6 is the root plus five ids.
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 6, null, viewIds));
  }

  private EmailInputBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    super(
        bindingComponent,
        rootView,
        (Button) bindings[5],
        (ExAppCompatEditText) bindings[4],
        (TextInputLayout) bindings[3]);
    // Views without a field still get their type checked.
    Guideline endGuideline = (Guideline) bindings[2];
    Guideline startGuideline = (Guideline) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    rootView.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 1 and asks for a rebind; executeBindings later clears it to 0.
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
      // Any non-zero value, including the initial all-bits-set -1, counts as pending.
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
