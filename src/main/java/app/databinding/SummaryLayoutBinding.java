/*
 * Abstract binding that holds seven text views and a detail LinearLayout for a summary row, set
 * once by the constructor in argument order. An accessor returns the cancel view under a second
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryLayoutBinding extends ViewDataBinding {
  public final TextView amountText;

  public final TextView cancelButton;

  public final TextView dealDetailsText;

  public final TextView expiredAtText;

  public final TextView feeText;

  public final TextView refundHistoryItemStatus;

  public final TextView taxText;

  public final LinearLayout detailLayout;

  /**
   * The eight views are copied in parameter order, which matches the field declarations, so
   * callers pass them in the same order the fields are declared.
   */
  public SummaryLayoutBinding(Object _bindingComponent, View _root,
      TextView amountText, TextView cancelButton, TextView dealDetailsText, TextView expiredAtText,
      TextView feeText, TextView refundHistoryItemStatus, TextView taxText, LinearLayout detailLayout) {
    super(0, _root, _bindingComponent);
    this.amountText = amountText;
    this.cancelButton = cancelButton;
    this.dealDetailsText = dealDetailsText;
    this.expiredAtText = expiredAtText;
    this.feeText = feeText;
    this.refundHistoryItemStatus = refundHistoryItemStatus;
    this.taxText = taxText;
    this.detailLayout = detailLayout;
  }

  /** The cancel area of the row; the layout maps one cancel view for it and its button. */
  public TextView getRefundHistoryItemCancel() {
    // This is the same object as the cancelButton field, so either name reaches one TextView.
    return cancelButton;
  }
}
