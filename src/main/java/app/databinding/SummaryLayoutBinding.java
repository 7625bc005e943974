package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the summary layout. The constructor only stores what it is given, so a null
 * view passed in stays null in its field.
 */
public abstract class SummaryLayoutBinding extends ViewDataBinding {
  public final TextView nameText;

  public final TextView codeText;

  public final TextView dateText;

  public final TextView amountText;

  public final TextView feeText;

  public final TextView totalText;

  public final TextView countText;

  public final LinearLayout detailLayout;

  public SummaryLayoutBinding(Object _bindingComponent, View _root,
      TextView nameText, TextView codeText, TextView dateText, TextView amountText,
      TextView feeText, TextView totalText, TextView countText, LinearLayout detailLayout) {
    // The first argument is the count of observable local fields. Zero means this layout watches
    // no observables.
    super(0, _root, _bindingComponent);
    this.nameText = nameText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.countText = countText;
    this.detailLayout = detailLayout;
  }
}
