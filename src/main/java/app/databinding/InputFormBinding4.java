/*
 * Holds the views of a single-field input form: a submit button, the edit text with its text input
 * layout, a message text and the content layout. The edit text is stored twice, so code that uses
 * either field name reaches the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import jp.elrirel.wallet.presentation.component.ExAppCompatEditText;

public abstract class InputFormBinding4 extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final Button submitButton;

  public final ExAppCompatEditText inputText;

  public final TextView messageText;

  public final ConstraintLayout contentLayout;

  public final TextInputLayout inputLayout;
  /** The input field again, under the name the registration error handler reads. */
  public final ExAppCompatEditText phoneNumber;

  static {
    DEFAULT_VALUE = 0;
  }

  public InputFormBinding4(Object bindings, View root, Button submitButton, ExAppCompatEditText inputText,
      TextView messageText, ConstraintLayout contentLayout, TextInputLayout inputLayout) {
    super(0, root, bindings);
    this.submitButton = submitButton;
    this.inputText = inputText;
    this.messageText = messageText;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    // phoneNumber and inputText point at the same object, so text set or listeners added through
    // one are seen through the other.
    this.phoneNumber = inputText;
  }
}
