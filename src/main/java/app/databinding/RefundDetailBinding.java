/*
 * Holds the views of a refund account confirmation: bank, account type and number texts, a masked
 * number text, cancel and confirm buttons, and an included FlashTextBinding. Subclasses store the
 * account info through setRefundDetail, and setAccountInfo forwards to that method, so both names
 * set the same variable. Two fields alias existing views under other names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.MinaBankingAccountInfo;

public abstract class RefundDetailBinding extends ViewDataBinding {
  public MinaBankingAccountInfo refundDetail;
  @androidx.annotation.NonNull
  public final android.widget.TextView refundCardAccountNumberText;
  @androidx.annotation.NonNull
  public final android.widget.TextView refundCardAccountType;
  @androidx.annotation.NonNull
  public final android.widget.TextView refundCardBank;
  @androidx.annotation.NonNull
  public final android.widget.Button cancelButton;
  @androidx.annotation.NonNull
  public final android.widget.Button confirmButton;
  @androidx.annotation.NonNull
  public final android.widget.TextView maskingNumber;
  /**
   * Binding of an included layout. Like the two alias fields below, it is not marked non-null.
   */
  public final FlashTextBinding flashTextBinding;
  /** The same reload-amount view as maskingNumber, under the name the confirm screen reads. */
  public final android.widget.TextView amountText;
  /** The same included balance area as flashTextBinding, under the name the confirm screen reads. */
  public final FlashTextBinding reloadInfoArea;

  public RefundDetailBinding(Object _bindingComponent, View _root,
      android.widget.TextView refundCardAccountNumberText,
      android.widget.TextView refundCardAccountType,
      android.widget.TextView refundCardBank,
      android.widget.Button cancelButton, android.widget.Button confirmButton,
      android.widget.TextView maskingNumber,
      FlashTextBinding flashTextBinding) {
    super(1, _root, _bindingComponent);
    this.refundCardAccountNumberText = refundCardAccountNumberText;
    this.refundCardAccountType = refundCardAccountType;
    this.refundCardBank = refundCardBank;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.maskingNumber = maskingNumber;
    this.flashTextBinding = flashTextBinding;
    // amountText and maskingNumber name the same TextView, so text set through one shows on the
    // other.
    this.amountText = maskingNumber;
    this.reloadInfoArea = flashTextBinding;
  }

  public abstract void setRefundDetail(MinaBankingAccountInfo refundDetail);

  /**
   * Forwards to setRefundDetail, so whatever the subclass does with the value, such as requesting
   * a rebind, happens here too.
   */
  public void setAccountInfo(MinaBankingAccountInfo accountInfo) {
    setRefundDetail(accountInfo);
  }

  public static final int DEFAULT_STATE = 0;
}
