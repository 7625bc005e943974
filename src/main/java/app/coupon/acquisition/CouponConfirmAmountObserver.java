/*
 * Reacts to LiveData changes on the coupon confirmation screen, and the kind given to the
 * constructor picks the branch inside onChanged. Kind 0 takes a coupon count and writes the total
 * price, unit price times count, into the fragment's note text. Any other kind takes an API error,
 * dismisses the fragment's presenter and opens a close-style error dialog.
 */
package app.coupon.acquisition;

import androidx.lifecycle.Observer;

import app.model.ApiErrorHandler;
import app.model.ProductItem;

import app.dialog.ErrorDialog;

import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionConfirmFragment;

public final class CouponConfirmAmountObserver implements Observer<Object> {
    // Selects which of the fragment's observed values this instance handles.
    public final int kind;
    public final CouponAcquisitionConfirmFragment fragment;

    public CouponConfirmAmountObserver(CouponAcquisitionConfirmFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                // A null count leaves the note text as it was.
                Number count = (Long) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                if (count != null) {
                    long longValue = count.longValue();
                    ProductItem.Detail detail = fragment.getViewModel().selectedCouponLiveData.getValue();
                    // With no selected coupon the unit price is 0, so the total shown is 0. With
                    // price 500 and count 3, the note shows 1500, formatted.
                    long unitPrice = detail == null ? 0L : detail.getPrice();
                    fragment.binding.noteText.setText(app.format.AmountFormatter.format(unitPrice * longValue));
                }
                return;
            }
            default: {
                CouponAcquisitionConfirmFragment fragment = this.fragment;
                ApiErrorHandler apiErrorHandler = (ApiErrorHandler) value;
                int defaultValue = CouponAcquisitionConfirmFragment.DEFAULT_VALUE;
                // The presenter is dismissed before the null check, so it closes whether or not an
                // error arrives.
                fragment.getPresenter().dismiss();
                if (apiErrorHandler != null) {
                    ErrorDialog.ErrorDialogBuilder errorDialogBuilder = new ErrorDialog.ErrorDialogBuilder(fragment.requireActivity());
                    errorDialogBuilder.setErrorMessage(apiErrorHandler);
                    errorDialogBuilder.showCloseDialog();
                }
                return;
            }
        }
    }
}
