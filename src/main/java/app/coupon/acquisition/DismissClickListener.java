/*
 * Click handler chosen by a construction-time type. Type 0 goes from detail to confirm with empty
 * arguments. Type 1 navigates to base-info input carrying a Bundle with isRegistered set to true.
 * Any other value pops the back stack.
 */
package app.coupon.acquisition;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import app.common.KeyUtils;

import jp.elrirel.toyamakankou.R;

import navigation.NavControllerUtil;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;

    public DismissClickListener(final int type) {
        super();
        this.type = type;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.type) {
            case 0: {
                KeyUtils.navigateWithEmptyArgs(NavControllerUtil.findNavController(view), R.id.action_detail_to_confirm);
                return;
            }
            case 1: {
                final NavController controller = NavControllerUtil.findNavController(view);
                final Bundle bundle = new Bundle();
                // The key "isRegistered" must match the name the destination reads; a mismatch
                // leaves the flag unseen there.
                bundle.putBoolean("isRegistered", true);
                controller.navigate(R.id.action_dashboard_to_input_base_info, bundle);
                return;
            }
            default: {
                NavControllerUtil.findNavController(view).popBackStack();
                return;
            }
        }
    }
}
