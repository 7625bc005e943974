/*
 * Holds the views of a form layout with text fields, their input layouts, action buttons, two
 * check boxes and an error text. Each view is stored under a general name, and most of them also
 * under a second name, so the two fields share one instance. inflate creates the binding by
 * inflating a fixed layout through DataBindingUtil, which returns the binding for that layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class RegistrationFormBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final TextInputLayout emailLayout;

  public final Button primaryButton;

  public final Button secondaryButton;

  public final Button tertiaryButton;

  public final Button submitButton;

  public final CheckBox agreeCheckBox;

  public final CheckBox noticeCheckBox;

  public final ExAppCompatEditText emailText;

  public final ExAppCompatEditText nameText;

  public final ExAppCompatEditText passwordText;

  public final ExAppCompatEditText confirmPasswordText;

  public final ExAppCompatEditText postCodeText;

  public final ExAppCompatEditText phoneNumberText;

  public final TextInputLayout nameTextLayout;

  public final TextInputLayout passwordLayout;

  public final TextView errorText;

  public final TextInputLayout confirmPasswordLayout;

  public final TextInputLayout postCodeTextLayout;

  public final TextInputLayout phoneNumberLayout;

  static {
    DEFAULT_VALUE = 0;
  }

  public RegistrationFormBinding(Object bindings, View root, TextInputLayout emailLayout, Button primaryButton,
      Button secondaryButton, Button tertiaryButton, Button submitButton, CheckBox agreeCheckBox,
      CheckBox noticeCheckBox, ExAppCompatEditText emailText, ExAppCompatEditText nameText,
      ExAppCompatEditText passwordText, ExAppCompatEditText confirmPasswordText,
      ExAppCompatEditText postCodeText, ExAppCompatEditText phoneNumberText, TextInputLayout nameTextLayout,
      TextInputLayout passwordLayout, TextView errorText, TextInputLayout confirmPasswordLayout,
      TextInputLayout postCodeTextLayout, TextInputLayout phoneNumberLayout) {
    super(0, root, bindings);
    this.emailLayout = emailLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.noticeCheckBox = noticeCheckBox;
    this.emailText = emailText;
    this.nameText = nameText;
    this.passwordText = passwordText;
    this.confirmPasswordText = confirmPasswordText;
    this.postCodeText = postCodeText;
    this.phoneNumberText = phoneNumberText;
    this.nameTextLayout = nameTextLayout;
    this.passwordLayout = passwordLayout;
    this.errorText = errorText;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.postCodeTextLayout = postCodeTextLayout;
    this.phoneNumberLayout = phoneNumberLayout;
    // The second names map crosswise, not by position: editLoginId is nameText, editUserNo is
    // phoneNumberText, editAccountNo is emailText, and the two secret answers are
    // confirmPasswordText and postCodeText.
    this.editLoginId = nameText;
    this.editLoginPassword = passwordText;
    this.editUserNo = phoneNumberText;
    this.editAccountNo = emailText;
    this.editSecretAnswer1 = confirmPasswordText;
    this.editSecretAnswer2 = postCodeText;
    // The buttons follow the same pattern: the question selectors are tertiaryButton and
    // submitButton, btnApply is primaryButton and btnPrev is secondaryButton.
    this.btnSelectSecretQuestion1 = tertiaryButton;
    this.btnSelectSecretQuestion2 = submitButton;
    this.btnApply = primaryButton;
    this.btnPrev = secondaryButton;
    // Only three input layouts get second names; emailLayout, confirmPasswordLayout,
    // postCodeTextLayout and errorText have none.
    this.layoutLoginId = nameTextLayout;
    this.layoutLoginPassword = passwordLayout;
    this.layoutUserNo = phoneNumberLayout;
    // checkAgree is agreeCheckBox and checkSaveInfo is noticeCheckBox.
    this.checkAgree = agreeCheckBox;
    this.checkSaveInfo = noticeCheckBox;
  }

  /**
   * The same views under the names the bank reload login form reads (layout
   * fragment_banking_reload_login_info_input: edit_login_id, btn_apply, check_save_login_info, ...).
   */
  public final ExAppCompatEditText editLoginId;
  /**
   * editLoginPassword is passwordText. Like the other second names it is final and set only in the
   * constructor, so it cannot come to differ from its primary field.
   */
  public final ExAppCompatEditText editLoginPassword;
  public final ExAppCompatEditText editUserNo;
  public final ExAppCompatEditText editAccountNo;
  public final ExAppCompatEditText editSecretAnswer1;
  public final ExAppCompatEditText editSecretAnswer2;
  public final Button btnSelectSecretQuestion1;
  public final Button btnSelectSecretQuestion2;
  public final Button btnApply;
  public final Button btnPrev;
  public final TextInputLayout layoutLoginId;
  public final TextInputLayout layoutLoginPassword;
  public final TextInputLayout layoutUserNo;
  public final CheckBox checkAgree;
  public final CheckBox checkSaveInfo;

  /**
   * The root supplies layout parameters and, when attachToRoot is true, also receives the inflated
   * view.
   */
  public static RegistrationFormBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, jp.elrirel.toyamakankou.R.layout.fragment_banking_reload_login_info_input, root, attachToRoot);
  }
}
