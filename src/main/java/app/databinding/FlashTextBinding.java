package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import jp.elrirel.wallet.presentation.component.FlashAnimationTextView;

/**
 * Base binding holding the views of a flash-text layout.
 */
public abstract class FlashTextBinding extends ViewDataBinding {
  public final TextView headerText;

  public final TextView labelText;

  public final TextView messageText;

  public final FlashAnimationTextView flashText;

  public final Group contentGroup;

  public final TextView subtitleText;

  public final TextView valueText;

  public FlashTextBinding(Object bindings, View root, TextView headerText, TextView labelText,
      TextView messageText, Group contentGroup, TextView subtitleText, TextView valueText,
      FlashAnimationTextView flashText) {
    // Zero observable fields are tracked, so no listeners are registered.
    super(0, root, bindings);
    this.headerText = headerText;
    this.labelText = labelText;
    this.messageText = messageText;
    // Visibility of several views can be switched through this group.
    this.contentGroup = contentGroup;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.flashText = flashText;
  }
}
