/*
 * Abstract base binding that holds two custom edit-text fields and a submit button. A subclass
 * constructor finds these views and passes them in, and they are stored once in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class FormFieldsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ExAppCompatEditText firstInput;

  public final ExAppCompatEditText secondInput;

  public final Button submitButton;

  static {
    DEFAULT_VALUE = 0;
  }

  public FormFieldsBinding(Object _bindingComponent, View _root, ExAppCompatEditText firstInput,
      ExAppCompatEditText secondInput, Button submitButton) {
    super(0, _root, _bindingComponent);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.submitButton = submitButton;
  }
}
