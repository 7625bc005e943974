/*
 * Abstract binding with a back button, a next button, a FlashAnimationTextView, a date text and a
 * toolbar, all filled once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

public abstract class FlashTextBinding2 extends ViewDataBinding {
  public final ImageButton backButton;

  public final Button nextButton;

  public final FlashAnimationTextView titleText;

  public final TextView dateText;

  public final androidx.appcompat.widget.Toolbar toolbar;

  /**
   * Parameter names differ from the fields they fill: actionButton becomes nextButton, flashText
   * becomes titleText, and the titleText parameter becomes dateText. Callers must therefore pass
   * views by position, not by name.
   */
  public FlashTextBinding2(Object _bindingComponent, View _root,
      ImageButton backButton, Button actionButton, FlashAnimationTextView flashText,
      TextView titleText, Toolbar toolbar) {
    super(0, _root, _bindingComponent);
    this.backButton = backButton;
    this.nextButton = actionButton;
    this.titleText = flashText;
    this.dateText = titleText;
    this.toolbar = toolbar;
  }
}
