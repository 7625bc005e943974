/*
 * Holds the views of a mail address form: an email input, an agreement check box, help links,
 * caution blocks, and buttons to send, go to login, go to terms and skip. It binds no data.
 * invalidateAll raises one flag and executeBindings clears it, and that flag is all
 * hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.toyamakankou.R;

public final class MailSettingBindingImpl extends LoginFormBinding  {

  /**
   * Ids 1 to 24 take the slots after the root at 0, which gives the 25 slots mapBindings asks for.
   * Guidelines and static texts get slots too, even though they are not passed on.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.overview, 3);
    sViewsWithIds.put(R.id.detail, 4);
    sViewsWithIds.put(R.id.caution_layout, 5);
    sViewsWithIds.put(R.id.mail_not_receive_caution_layout, 6);
    sViewsWithIds.put(R.id.mail_not_receive_caution_first, 7);
    sViewsWithIds.put(R.id.mail_not_receive_help_link, 8);
    sViewsWithIds.put(R.id.mail_not_receive_caution_final, 9);
    sViewsWithIds.put(R.id.carrier_mail_caution_layout, 10);
    sViewsWithIds.put(R.id.carrier_mail_caution_first, 11);
    sViewsWithIds.put(R.id.carrier_mail_help_link, 12);
    sViewsWithIds.put(R.id.email_text_input_layout, 13);
    sViewsWithIds.put(R.id.edit_mail, 14);
    sViewsWithIds.put(R.id.end_check_layout, 15);
    sViewsWithIds.put(R.id.end_check_hint_text, 16);
    sViewsWithIds.put(R.id.move_to_term, 17);
    sViewsWithIds.put(R.id.end_hint_text2, 18);
    sViewsWithIds.put(R.id.check_agree, 19);
    sViewsWithIds.put(R.id.btn_send_mail, 20);
    sViewsWithIds.put(R.id.move_to_login, 21);
    sViewsWithIds.put(R.id.skip, 22);
    sViewsWithIds.put(R.id.left_guideline, 23);
    sViewsWithIds.put(R.id.right_guideline, 24);
  }

  public long mDirtyFlags = -1L;

  public MailSettingBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private MailSettingBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent,
      Object[] bindings) {
    // Arguments go by slot, not by id order: 20 send button, 10 carrier caution layout, 12 its
    // help link, 19 check box, 14 edit text, 13 its input layout, 6 not-received caution, 8 its
    // help link, 21 login, 17 terms, 22 skip, 2 toolbar.
    super(bindingComponent, root, (android.widget.Button) bindings[20]
    , (android.widget.LinearLayout) bindings[10]
    , (android.widget.TextView) bindings[12]
    , (android.widget.CheckBox) bindings[19]
    , (jp.elrirel.wallet.presentation.component.ExAppCompatEditText) bindings[14]
    , (com.google.android.material.textfield.TextInputLayout) bindings[13]
    , (com.google.android.flexbox.FlexboxLayout) bindings[6]
    , (android.widget.TextView) bindings[8]
    , (android.widget.Button) bindings[21]
    , (android.widget.TextView) bindings[17]
    , (android.widget.Button) bindings[22]
    , (androidx.appcompat.widget.Toolbar) bindings[2]
    );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root, then marks it dirty so that the next frame runs
    // executeBindings.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
}
