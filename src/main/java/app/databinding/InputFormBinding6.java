/*
 * Keeps the views of an input form as final fields set once by the constructor: a toolbar, a text
 * input layout with its edit text, and a confirm button.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class InputFormBinding6 extends ViewDataBinding {
  public final Button confirmButton;

  public final TextInputLayout inputLayout;

  public final ExAppCompatEditText inputText;

  public final Toolbar toolbar;

  /**
   * The parameters come in a different order from the fields, so callers must match them by
   * position and type, not by field order.
   */
  public InputFormBinding6(View root_, Button confirmButton, Toolbar toolbar,
      TextInputLayout inputLayout, Object bindingComponent, ExAppCompatEditText inputText) {
    super(0, root_, bindingComponent);
    this.confirmButton = confirmButton;
    this.inputText = inputText;
    this.inputLayout = inputLayout;
    this.toolbar = toolbar;
  }
}
