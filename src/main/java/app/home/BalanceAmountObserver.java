/*
 * Second dispatching observer for the balance detail screen, picking its handler from the field
 * given at construction. Field 0 writes the formatted UsageLimit2 amount into countText. Any other
 * value expects a PremiumCouponReloadInfo and, when one is present, shows the chart group and
 * fills the footer.
 */
package app.home;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.format.AmountFormatter;
import app.databinding.ChartSummaryBinding;
import app.model.PremiumCouponReloadInfo;
import app.model.UsageLimit2;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.home.BalanceDetailActivity;

public final class BalanceAmountObserver implements Observer {

  public BalanceAmountObserver(BalanceDetailActivity this_, int field) {
    this.field = field;
    this.this_ = this_;
  }

  public final int field;

  public final BalanceDetailActivity this_;

  @Override
  public final void onChanged(Object it) {
    switch (field) {
      case 0: {
        _onCreate_lambda_1((UsageLimit2)it);
      } return;
      default: {
        _onCreate_lambda_2((PremiumCouponReloadInfo)it);
      } return;
    }
  }

  private void _onCreate_lambda_1(UsageLimit2 it) {
    BalanceDetailActivity activity = this.this_;
    ChartSummaryBinding chartSummaryBinding = activity.binding;
    chartSummaryBinding.countText.setText(activity.getString(R.string.balance_detail_amount_format, AmountFormatter.formatAmount(
        it.getAmount())));
  }

  private void _onCreate_lambda_2(PremiumCouponReloadInfo it) {
    BalanceDetailActivity activity = this.this_;
    // A null emission leaves the group and footer untouched, so the chart keeps whatever
    // visibility the layout or an earlier emission gave it.
    if ( it != null ) {
      ChartSummaryBinding chartSummaryBinding = activity.binding;
      Group group = chartSummaryBinding.chartGroup;
      group.setVisibility(0);
      ChartSummaryBinding chartSummaryBinding2 = activity.binding;
      // The footer uses no field of the coupon info: it is the formatted amount 0 put through the
      // same format string as the other amounts.
      chartSummaryBinding2.footerText.setText(activity.getString(R.string.balance_detail_amount_format, AmountFormatter.formatAmount(0L)));
    }
  }
}
