/*
 * Holds a layout's title and message texts and its left and right buttons. It has no bound
 * variables, so callers set text and click handling on these fields directly.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {
  @androidx.annotation.NonNull
  public final android.widget.Button leftButton;
  @androidx.annotation.NonNull
  public final android.widget.Button rightButton;
  @androidx.annotation.NonNull
  public final android.widget.TextView messageText;
  @androidx.annotation.NonNull
  public final android.widget.TextView titleText;

  /**
   * Views are stored in the order given: left button, right button, message, title.
   */
  public TwoButtonBinding(Object _bindingComponent, View _root,
      android.widget.Button leftButton, android.widget.Button rightButton,
      android.widget.TextView messageText, android.widget.TextView titleText) {
    super(0, _root, _bindingComponent);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public static final int DEFAULT_STATE = 0;
}
