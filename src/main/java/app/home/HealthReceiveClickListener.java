/*
 * Routes taps on two home controls by kind. Kind 0 opens the health-care screen when
 * isHealthCareLoading() is true and otherwise shows the error dialog. Any other kind opens the
 * receive screen for the current coupon user. Both helpers read the fragment and its MainActivity
 * at tap time.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.dialog.ErrorDialog;

import app.model.User;

import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.health.HealthCareActivity;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;
import jp.elrirel.wallet.presentation.view.remittance.receive.ReceiveActivity;

public final class HealthReceiveClickListener implements View.OnClickListener {
    /**
     * 0 selects the health-care action, and every other value, such as the 1 set on the second
     * row, selects receiving.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HealthReceiveClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                openHealthCare(this.fragment, v);
                break;
            default:
                openReceive(this.fragment, v);
                break;
        }
    }

    private static void openHealthCare(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        if (!this$0.isHealthCareLoading()) {
            MainActivity activity = this$0.activity;
            ErrorDialog.showErrorDialog(activity, this$0.isHealthCareFinished(), false);
        } else {
            int companionFlag = HealthCareActivity.DEFAULT_FLAG;
            Context context = this$0.requireContext();
            context.startActivity(new Intent(context, HealthCareActivity.class));
        }

    }

    private static void openReceive(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        MainActivity activity = this$0.activity;

        // Nothing opens unless the coupon LiveData holds a user that passes checkUserPermission;
        // that user is attached under "EXTRA_TAG" for ReceiveActivity.
        User user = (User) activity.getMainViewModel().getCoupon().getValue();
        if (user != null && activity.checkUserPermission(user)) {
            Intent intent = new Intent(activity, ReceiveActivity.class);
            intent.putExtra("EXTRA_TAG", user);
            activity.startActivity(intent);
        }

    }
}
