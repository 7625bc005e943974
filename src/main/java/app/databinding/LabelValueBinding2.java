/*
 * Holds three text views of a row, a label, a value and a hint, set once by the constructor and
 * final afterwards; it binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LabelValueBinding2 extends ViewDataBinding {

  public final TextView labelText;

  public final TextView valueText;

  public final TextView hintText;

  public LabelValueBinding2(Object _bindingComponent, View _root,
      TextView labelText, TextView valueText, TextView hintText) {
    super(0, _root, _bindingComponent);
    this.labelText = labelText;
    this.valueText = valueText;
    this.hintText = hintText;
  }
}
