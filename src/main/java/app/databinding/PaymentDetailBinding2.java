/*
 * Concrete DetailBinding for a URL payment confirm screen. The constructor looks up twelve views
 * by id, hands them to the parent and registers itself on the root. setHistoryItem and
 * setBalanceSummary each store a value, mark their dirty bit and request a rebind. executeBindings
 * then writes the merchant name and the payment info title into two of the parent's text views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.model.Merchant2;
import app.model.UrlPaymentInfo;

import jp.elrirel.toyamakankou.R;

/**
 * Binds the URL payment confirm screen (layout fragment_url_payment_confirm) as a DetailBinding:
 * the views are looked up by id; the merchant and the invoice title are shown.
 */
public final class PaymentDetailBinding2 extends DetailBinding {

  /**
   * Bits: 0x1 means the merchant changed, 0x2 the payment info changed and 0x4 a full
   * invalidation. It starts at -1 with all bits set until the constructor's invalidateAll sets
   * 0x4.
   */
  public long dirtyFlags = -1;

  public PaymentDetailBinding2(View rootView, DataBindingComponent bindingComponent) {
    // Views come from findViewById, not mapBindings, each cast to the type the parent constructor
    // expects. An id missing from the layout yields null.
    super(bindingComponent, rootView,
        (RecyclerView) rootView.findViewById(R.id.balance_detail_list),
        (Button) rootView.findViewById(R.id.btn_payment),
        (TextView) rootView.findViewById(R.id.merchant_name),
        (TextView) rootView.findViewById(R.id.limit_date),
        (TextView) rootView.findViewById(R.id.total_balance),
        (TextView) rootView.findViewById(R.id.payment_title),
        (TextView) rootView.findViewById(R.id.lack_message),
        (ImageView) rootView.findViewById(R.id.status),
        (ImageView) rootView.findViewById(R.id.merchant_image),
        (TextView) rootView.findViewById(R.id.total_payment_amount),
        (SwitchMaterial) rootView.findViewById(R.id.use_point_switch),
        (Group) rootView.findViewById(R.id.use_point_views));
    rootView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setHistoryItem(Merchant2 historyItem) {
    this.mHistoryItem = historyItem;
    synchronized(this) {
      // ORs in its bit so a pending payment-info change survives. For example, 0x2 becomes 0x3.
      dirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void setBalanceSummary(UrlPaymentInfo balanceSummary) {
    this.mBalanceSummary = balanceSummary;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Flags are cleared first, and then both texts are written whichever bits were set, so every
      // rebind refreshes both views.
      dirtyFlags = 0;
    }
    Merchant2 merchant = mHistoryItem;
    UrlPaymentInfo info = mBalanceSummary;
    // A null merchant or payment info passes null to setText, which leaves the view empty.
    titleText.setText(merchant == null ? null : merchant.name);
    amountText.setText(info == null ? null : info.getTitle());
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Assigns 0x4 instead of OR-ing, which drops the setter bits. Because executeBindings writes
      // both texts anyway, no update is lost.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
}
