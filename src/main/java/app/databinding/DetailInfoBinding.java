/*
 * Abstract binding that holds seven views of a detail screen (name, code, date, amount, fee and
 * total texts plus an action button) and a DetailModel. Subclasses supply that model through
 * setDetailModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.DetailModel;

public abstract class DetailInfoBinding extends ViewDataBinding {
  public static final int NO_STATE = 0;

  public final TextView nameText;

  public final TextView codeText;

  public final TextView dateText;

  public final Button actionButton;

  public final TextView amountText;

  public final TextView feeText;

  public final TextView totalText;

  /**
   * The constructor leaves this null. It is public and mutable, so it can be read or replaced
   * without going through setDetailModel.
   */
  public DetailModel mDetailModel;

  public DetailInfoBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView codeText, TextView dateText, Button actionButton,
      TextView amountText, TextView feeText, TextView totalText) {
    super(0, _root, _bindingComponent);
    this.nameText = nameText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.actionButton = actionButton;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
  }

  public abstract void setDetailModel(DetailModel detailModel);
}
