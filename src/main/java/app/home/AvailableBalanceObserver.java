/*
 * Updates the balance detail screen from two kinds of LiveData emissions, with one observer class
 * serving both through the field chosen at construction. With field 0, each UsageLimit2 has its
 * amount formatted and written into the binding's valueText. Any other field value treats the
 * emission as an ApiErrorHandler and makes the summary card and label visible (0 is View.VISIBLE)
 * when it reports not found.
 */
package app.home;

import android.view.View;

import androidx.lifecycle.Observer;

import app.format.AmountFormatter;
import app.databinding.ChartSummaryBinding;
import app.model.ApiErrorHandler;
import app.model.UsageLimit2;

import jp.elrirel.toyamakankou.R;
import jp.elrirel.wallet.presentation.view.home.BalanceDetailActivity;

public final class AvailableBalanceObserver implements Observer {

  public AvailableBalanceObserver(BalanceDetailActivity this_, int field) {
    this.field = field;
    this.this_ = this_;
  }

  public final int field;

  public final BalanceDetailActivity this_;

  @Override
  public final void onChanged(Object it) {
    // Each branch casts the emission, so the observer must be registered on a source of the
    // matching type; a wrong pairing fails with ClassCastException at the first emission.
    switch (field) {
      case 0: {
        _onCreate_lambda_0((UsageLimit2)it);
      } return;
      default: {
        _onCreate_lambda_1((ApiErrorHandler)it);
      } return;
    }
  }

  private void _onCreate_lambda_0(UsageLimit2 it) {
    BalanceDetailActivity activity = this.this_;
    ChartSummaryBinding chartSummaryBinding = activity.binding;
    chartSummaryBinding.valueText.setText(activity.getString(
        R.string.balance_detail_amount_format, AmountFormatter.formatAmount(it.getAmount())));
  }

  private void _onCreate_lambda_1(ApiErrorHandler it) {
    BalanceDetailActivity activity = this.this_;
    // The card and label are only shown when no data was found; this never hides them again.
    if ( it.getNotFound() ) {
      ChartSummaryBinding chartSummaryBinding = activity.binding;
      View view = chartSummaryBinding.summaryCard;
      view.setVisibility(0);
      ChartSummaryBinding chartSummaryBinding2 = activity.binding;
      View labelView = chartSummaryBinding2.labelText;
      labelView.setVisibility(0);
    }
  }
}
