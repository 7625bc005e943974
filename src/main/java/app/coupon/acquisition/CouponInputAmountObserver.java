/*
 * Updates the coupon acquisition input screen from two LiveData feeds, picked by kind. Kind 0
 * receives the selected count, shows it in titleLabel, and shows the total price, unit price times
 * count, in statusLabel. Any other kind receives an API error, closes the loading dialog held by
 * the fragment's presenter and shows an error dialog built from the error.
 */
package app.coupon.acquisition;

import androidx.lifecycle.Observer;

import app.model.ApiErrorHandler;
import app.model.ProductItem;

import app.listeners.LoadingDialog;

import app.dialog.ErrorDialog;

import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionInputFragment;

public final class CouponInputAmountObserver implements Observer<Object> {
    // Selects which of the fragment's observed values this instance handles.
    public final int kind;
    public final CouponAcquisitionInputFragment fragment;

    public CouponInputAmountObserver(CouponAcquisitionInputFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CouponAcquisitionInputFragment fragment = this.fragment;
                Number count = (Long) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                // A null count leaves both labels unchanged.
                if (count != null) {
                    long longValue = count.longValue();
                    ProductItem.Detail detail = fragment.getViewModel().selectedCouponLiveData.getValue();
                    // The unit price falls back to 0 when no coupon is selected. A count of 2 at
                    // price 300 shows 2 and a formatted 600.
                    long unitPrice = detail == null ? 0L : detail.getPrice();
                    fragment.binding.titleLabel.setText(String.valueOf(longValue));
                    fragment.binding.statusLabel.setText(app.format.AmountFormatter.format(unitPrice * longValue));
                }
                return;
            }
            default: {
                CouponAcquisitionInputFragment fragment = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) value;
                int defaultValue = CouponAcquisitionInputFragment.DEFAULT_VALUE;
                ((LoadingDialog) fragment.presenter.getValue()).dismiss();
                // The handler goes to the builder without a null check, while the confirm screen's
                // error branches check for null first.
                ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                errorDialogBuilder.setErrorMessage(apiErrorHandler);
                errorDialogBuilder.show();
                return;
            }
        }
    }
}
