/*
 * Abstract binding for an e-mail entry form: several buttons, a consent checkbox, the mail edit
 * field with its input layout, caution layouts and texts, and a toolbar. The constructor copies
 * its twelve view arguments into final fields by position.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final Button email;

  public final LinearLayout carrierMailCautionLayout;

  public final TextView carrierMailCaution;

  public final CheckBox checkAgree;

  public final ExAppCompatEditText editMail;

  public final TextInputLayout editMailLayout;

  public final FlexboxLayout mailNotReceiveCautionLayout;

  public final TextView inputEmailRetry;

  public final Button moveToLogin;

  public final TextView sendCarrierMail;

  public final Button skip;

  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameter names do not match the fields they fill. loginButton goes to email, formLayout to
   * carrierMailCautionLayout, saveCheckBox to checkAgree, idEditText to editMail, cancelButton to
   * moveToLogin, noticeText to sendCarrierMail and nextButton to skip. Only position decides the
   * mapping, so a caller must follow the field order.
   */
  public LoginFormBinding(Object _bindingComponent, View _root,
      Button loginButton, LinearLayout formLayout, TextView titleText, CheckBox saveCheckBox,
      ExAppCompatEditText idEditText, TextInputLayout inputLayout, FlexboxLayout flexLayout,
      TextView descriptionText, Button cancelButton, TextView noticeText, Button nextButton,
      androidx.appcompat.widget.Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.email = loginButton;
    this.carrierMailCautionLayout = formLayout;
    this.carrierMailCaution = titleText;
    this.checkAgree = saveCheckBox;
    this.editMail = idEditText;
    this.editMailLayout = inputLayout;
    this.mailNotReceiveCautionLayout = flexLayout;
    this.inputEmailRetry = descriptionText;
    this.moveToLogin = cancelButton;
    this.sendCarrierMail = noticeText;
    this.skip = nextButton;
    this.toolbar = toolbar;
  }
}
