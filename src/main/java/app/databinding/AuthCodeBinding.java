/*
 * Binds a 23-slot layout and passes ten of its views to SixInputBinding: six edit texts, two
 * buttons and two text views. Eleven more views are only cast, and the root is a ScrollView.
 * mapBindings fills the array from viewIds before the private constructor runs. As with the other
 * concrete bindings here, a single dirtyFlags word, guarded by the object's lock, tracks whether a
 * rebind is pending; executeBindings only clears it because no expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.toyamakankou.R;

public final class AuthCodeBinding extends SixInputBinding {
  public static final SparseIntArray viewIds;

  static {
    // viewIds puts R.id.auth_code_1 at 8, so the first edit text passed up is bindings[8]. The six
    // code fields sit at the even slots 8 to 18, and their input layouts at the odd slots 7 to 17.
    viewIds = new SparseIntArray();
    viewIds.put(R.id.overview, 1);
    viewIds.put(R.id.description, 2);
    viewIds.put(R.id.mail_not_receive_caution_layout, 3);
    viewIds.put(R.id.mail_not_receive_caution_first, 4);
    viewIds.put(R.id.mail_not_receive_help_link, 5);
    viewIds.put(R.id.mail_not_receive_caution_final, 6);
    viewIds.put(R.id.input_layout_1, 7);
    viewIds.put(R.id.auth_code_1, 8);
    viewIds.put(R.id.input_layout_2, 9);
    viewIds.put(R.id.auth_code_2, 10);
    viewIds.put(R.id.input_layout_3, 11);
    viewIds.put(R.id.auth_code_3, 12);
    viewIds.put(R.id.input_layout_4, 13);
    viewIds.put(R.id.auth_code_4, 14);
    viewIds.put(R.id.input_layout_5, 15);
    viewIds.put(R.id.auth_code_5, 16);
    viewIds.put(R.id.input_layout_6, 17);
    viewIds.put(R.id.auth_code_6, 18);
    viewIds.put(R.id.btn_next, 19);
    viewIds.put(R.id.btn_resend_auth_code, 20);
    viewIds.put(R.id.left_guideline, 21);
    viewIds.put(R.id.right_guideline, 22);
  }

  public long dirtyFlags = -1;

  public AuthCodeBinding(View rootView, DataBindingComponent bindingComponent) {
    // 23 covers the root at slot 0 plus the 22 ids numbered 1 to 22 in viewIds.
    this(rootView, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, rootView, 23, null, viewIds));
  }

  private AuthCodeBinding(View rootView, DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Argument order must match the SixInputBinding constructor; the two TextViews come from slots
    // 2 and 5, after the buttons at 19 and 20.
    super(
        bindingComponent,
        rootView,
        (AppCompatEditText) bindings[8],
        (AppCompatEditText) bindings[10],
        (AppCompatEditText) bindings[12],
        (AppCompatEditText) bindings[14],
        (AppCompatEditText) bindings[16],
        (AppCompatEditText) bindings[18],
        (Button) bindings[19],
        (Button) bindings[20],
        (TextView) bindings[2],
        (TextView) bindings[5]);
    // Views without a field still get their type checked.
    TextInputLayout inputLayout1 = (TextInputLayout) bindings[7];
    TextInputLayout inputLayout2 = (TextInputLayout) bindings[9];
    TextInputLayout inputLayout3 = (TextInputLayout) bindings[11];
    TextInputLayout inputLayout4 = (TextInputLayout) bindings[13];
    TextInputLayout inputLayout5 = (TextInputLayout) bindings[15];
    TextInputLayout inputLayout6 = (TextInputLayout) bindings[17];
    Guideline leftGuideline = (Guideline) bindings[21];
    TextView mailNotReceiveCautionFinal = (TextView) bindings[6];
    TextView mailNotReceiveCautionFirst = (TextView) bindings[4];
    FlexboxLayout mailNotReceiveCautionLayout = (FlexboxLayout) bindings[3];
    TextView overview = (TextView) bindings[1];
    // Each cast throws ClassCastException if the inflated layout holds a different view type at
    // that id.
    Guideline rightGuideline = (Guideline) bindings[22];
    ((ScrollView) bindings[0]).setTag(null);
    // Lets the library look this binding up from the root view later.
    rootView.setTag(R.id.dataBinding, this);
    // Sets dirtyFlags to 1 and requests a rebind, so the first pass runs even though nothing is
    // bound.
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
      // True from construction, or after invalidateAll, until executeBindings has run.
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
