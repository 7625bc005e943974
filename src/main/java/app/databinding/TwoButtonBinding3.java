package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout with two buttons and no observed fields.
 */
public abstract class TwoButtonBinding3 extends ViewDataBinding {
  public final Button firstButton;
  public final Button secondButton;

  public TwoButtonBinding3(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton) {
    // Zero is the count of observed fields for this binding.
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  /** The start screen's "first time" button (first slot). */
  public Button getNextButton() {
    return firstButton;
  }

  /** The start screen's "I have an account" button (second slot). */
  public Button getStartHaveAccountButton() {
    return secondButton;
  }
}
