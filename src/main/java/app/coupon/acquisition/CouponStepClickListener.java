/*
 * Click handler whose action is fixed by the type given at construction. Type 1 navigates by the
 * achievement-history action and type 2 goes from detail to confirm with empty arguments. Types 0
 * and 3, and any other value, pop the back stack. Each click finds the NavController from the
 * clicked view.
 */
package app.coupon.acquisition;

import android.view.View;

import app.common.KeyUtils;

import jp.elrirel.toyamakankou.R;

import navigation.NavControllerUtil;

public final class CouponStepClickListener implements View.OnClickListener {
    public final int type;

    public CouponStepClickListener(final int type) {
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
        // Unknown type values reach default and behave exactly like 0 and 3.
        switch (this.type) {
            case 0: {
                NavControllerUtil.findNavController(view).popBackStack();
                return;
            }
            case 1: {
                NavControllerUtil.findNavController(view).navigate(R.id.action_dashboard_to_achievementHistory, null);
                return;
            }
            case 2: {
                KeyUtils.navigateWithEmptyArgs(NavControllerUtil.findNavController(view), R.id.action_detail_to_confirm);
                return;
            }
            case 3: {
                NavControllerUtil.findNavController(view).popBackStack();
                return;
            }
            default: {
                NavControllerUtil.findNavController(view).popBackStack();
                return;
            }
        }
    }
}
