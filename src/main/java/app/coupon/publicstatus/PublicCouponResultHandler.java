/*
 * Callbacks for the public coupon list activity. The activity-result callback closes the list when
 * a launched screen reports success, and the LiveData observer shows API errors in an ErrorDialog.
 * Both act only through the activity passed in at construction.
 */
package app.coupon.publicstatus;

import android.app.Activity;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;

import app.dialog.ErrorDialog;

import app.model.ApiErrorHandler;

import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;

import app.result.ActivityResultChecker;

public final class PublicCouponResultHandler implements androidx.activity.result.ActivityResultCallback<ActivityResult>, Observer {
    public final PublicCouponListActivity activity;

    public PublicCouponResultHandler(PublicCouponListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Activity activity = this.activity;
        // Any result other than OK leaves the list open.
        if (ActivityResultChecker.isOk(result)) {
            activity.finish();
        }
    }

    @Override
    public final void onChanged(Object object) {
        PublicCouponListActivity activity = this.activity;
        // The observed value must be an ApiErrorHandler, or the cast throws ClassCastException.
        ApiErrorHandler error = (ApiErrorHandler) object;
        ErrorDialog.Builder builder = new ErrorDialog.Builder(activity);
        builder.setErrorMessage(error);
        builder.show();
    }
}
