/*
 * Reacts to a Boolean trigger by opening either the coupon acquisition screen or the coupon use
 * screen through the activity's launcher. It closes the detail screen when the launched screen
 * returns OK. The choice depends on the activity's held coupon: with none, it sends the view
 * model's coupon detail; otherwise it sends the held coupon. Both go under the EXTRA_TAG key.
 */
package app.coupondetail;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Observer;

import org.threeten.bp.format.DateTimeFormatter;
import app.model.ProductItem;
import app.result.ActivityResultChecker;

import sg.i_2;

import jp.elrirel.wallet.presentation.view.coupon.acquisition.CouponAcquisitionActivity;
import jp.elrirel.wallet.presentation.view.coupon.detail.CouponDetailActivity;
import jp.elrirel.wallet.presentation.view.coupon.use.CouponUseActivity;

public final class CouponDetailResultHandler implements Observer, ActivityResultCallback<ActivityResult> {

    public final CouponDetailActivity activity;

    public CouponDetailResultHandler(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        CouponDetailActivity activity = this.activity;
        Boolean it = (Boolean) obj;
        DateTimeFormatter companion = CouponDetailActivity.DATE_FORMAT;
        i_2.e("this$0", activity);
        i_2.d("it", it);
        // A false value launches nothing.
        if (it.booleanValue()) {
            // With no held coupon the acquisition path is taken. If the view model has no detail
            // yet, nothing is launched, and the return skips the use-screen branch.
            if (((ProductItem.Holding) activity.holdingCouponLazy.getValue()) == null) {
                ProductItem.Detail detail = (ProductItem.Detail) activity.getViewModel().getCoupon().getValue();
                if (detail != null) {
                    ActivityResultLauncher launcher = activity.launcher;
                    i_2.e("launcher", launcher);
                    Intent intent = new Intent(activity, CouponAcquisitionActivity.class).putExtra("EXTRA_TAG", detail);
                    launcher.launch(intent);
                }
                return;
            }
            ProductItem.Holding holding = (ProductItem.Holding) activity.holdingCouponLazy.getValue();
            if (holding != null) {
                DateTimeFormatter useCompanion = CouponUseActivity.DATE_FORMAT;
                ActivityResultLauncher launcher = activity.launcher;
                i_2.e("launcher", launcher);
                Intent intent = new Intent(activity, CouponUseActivity.class).putExtra("EXTRA_TAG", holding);
                launcher.launch(intent);
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult it) {
        CouponDetailActivity activity = this.activity;
        DateTimeFormatter companion = CouponDetailActivity.DATE_FORMAT;
        i_2.e("this$0", activity);
        i_2.d("it", it);
        // Any result the checker does not report as OK leaves this screen open.
        if (ActivityResultChecker.isOk(it)) {
            // -1 equals Activity.RESULT_OK, so the caller of this screen also sees success.
            activity.setResult(-1);
            activity.finish();
        }
    }
}
