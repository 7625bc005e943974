/*
 * Abstract base for a form layout binding that holds final references to its title, message, input
 * fields, check box and three buttons. Subclasses find the views and pass them in once through the
 * constructor. No observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class FormLayoutBinding extends ViewDataBinding {
  /**
   * Passed to ViewDataBinding as the number of observable local fields; zero means no fields are
   * watched for changes.
   */
  public static final int LOCAL_FIELD_COUNT;

  public final Button cancelButton;

  public final Button confirmButton;

  public final ExAppCompatEditText firstEditText;

  public final TextInputLayout firstInputLayout;

  public final Button extraButton;

  public final CheckBox agreeCheckBox;

  public final TextView messageView;

  public final ExAppCompatEditText secondEditText;

  public final TextInputLayout secondInputLayout;

  public final ExAppCompatEditText thirdEditText;

  public final TextInputLayout primaryInputLayout;

  public final TextView titleView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Parameters are not in the order the fields are declared, so a subclass must pass views by
   * position: primaryInputLayout first, then confirm, cancel, extra, check box, the three edit
   * texts, the two other input layouts, title and message.
   */
  public FormLayoutBinding(Object _bindingComponent, View _root, TextInputLayout primaryInputLayout, Button confirmButton, Button cancelButton, Button extraButton, CheckBox agreeCheckBox, ExAppCompatEditText firstEditText, ExAppCompatEditText secondEditText, ExAppCompatEditText thirdEditText, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout, TextView titleView, TextView messageView) {
    super(LOCAL_FIELD_COUNT, _root, _bindingComponent);
    this.primaryInputLayout = primaryInputLayout;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.extraButton = extraButton;
    this.agreeCheckBox = agreeCheckBox;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.thirdEditText = thirdEditText;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.titleView = titleView;
    this.messageView = messageView;
  }
}
