/*
 * Binds a login form layout whose sixteen ID-mapped views are found by mapBindings() and split in
 * two. Nine go to RegistrationFormBinding2, and the rest are only read into locals. No values are
 * bound; the dirty flags just record whether a rebind is pending, and construction ends by
 * requesting one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public final class LoginBinding extends RegistrationFormBinding2  {
  /**
   * IDs map to slots 1 through 16, and slot 0 holds the ScrollView root, which gives the 17 slots
   * passed to mapBindings().
   */
  public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
  static {
    VIEW_ID_MAP.put(R.id.overview, 1);
    VIEW_ID_MAP.put(R.id.description, 2);
    VIEW_ID_MAP.put(R.id.email_text_input_layout, 3);
    VIEW_ID_MAP.put(R.id.edit_mail, 4);
    VIEW_ID_MAP.put(R.id.password_text_input_layout, 5);
    VIEW_ID_MAP.put(R.id.edit_password, 6);
    VIEW_ID_MAP.put(R.id.privacy_policy_area, 7);
    VIEW_ID_MAP.put(R.id.end_check_layout, 8);
    VIEW_ID_MAP.put(R.id.end_check_hint_text, 9);
    VIEW_ID_MAP.put(R.id.move_to_term, 10);
    VIEW_ID_MAP.put(R.id.end_hint_text2, 11);
    VIEW_ID_MAP.put(R.id.check_agree, 12);
    VIEW_ID_MAP.put(R.id.btn_login, 13);
    VIEW_ID_MAP.put(R.id.move_to_reset, 14);
    VIEW_ID_MAP.put(R.id.left_guideline, 15);
    VIEW_ID_MAP.put(R.id.right_guideline, 16);
  }

  public long dirtyFlags = -1L;
  public LoginBinding(android.view.View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, VIEW_ID_MAP));
  }

  // Takes the views found by mapBindings() so they can be handed to the superclass constructor.
  private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout; a mismatch fails here with a
    // ClassCastException during construction.
    super(bindingComponent, root,
        (Button) bindings[13],
        (CheckBox) bindings[12],
        (ExAppCompatEditText) bindings[4],
        (ExAppCompatEditText) bindings[6],
        (TextInputLayout) bindings[3],
        (Button) bindings[14],
        (TextView) bindings[10],
        (TextInputLayout) bindings[5],
        (Group) bindings[7]);
    TextView description = (TextView) bindings[2];
    TextView endCheckHintText = (TextView) bindings[9];
    FlexboxLayout endCheckLayout = (FlexboxLayout) bindings[8];
    TextView endHintText2 = (TextView) bindings[11];
    Guideline leftGuideline = (Guideline) bindings[15];
    TextView overview = (TextView) bindings[1];
    Guideline rightGuideline = (Guideline) bindings[16];
    ((ScrollView) bindings[0]).setTag(null);
    // Stores this binding on the root so the library can look it up from the view.
    root.setTag(R.id.dataBinding, this);
    // Replaces the all-bits initial value with 1 and schedules the first executeBindings().
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // With nothing to bind, the pass only clears the flags.
        dirtyFlags = 0L;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }
}
