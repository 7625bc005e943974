/*
 * Dispatches taps on home-screen service controls by kind: 0 opens the public coupon list, 1
 * starts phone authentication, 2 opens health care, and any other value, such as the 3 on the
 * action row, goes to the "other" choice. Every path except phone authentication first checks
 * isHealthCareLoading(). When that returns false, it shows the error dialog built from
 * isHealthCareFinished() and opens nothing.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.dialog.ErrorDialog;

import app.listeners.OtherSelectionBottomSheet;

import jp.elrirel.wallet.presentation.view.MainActivity;
import jp.elrirel.wallet.presentation.view.coupon.publicstatus.PublicCouponListActivity;
import jp.elrirel.wallet.presentation.view.health.HealthCareActivity;
import jp.elrirel.wallet.presentation.view.home.HomeFragment;

public final class ServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public ServiceClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                openPublicCoupons(this.fragment, v);
                break;
            case 1:
                startPhoneAuth(this.fragment, v);
                break;
            case 2:
                openHealthCare(this.fragment, v);
                break;
            default:
                openOther(this.fragment, v);
                break;
        }
    }

    private static void openPublicCoupons(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        if (!this$0.isHealthCareLoading()) {
            MainActivity activity = this$0.activity;
            ErrorDialog.showErrorDialog(activity, this$0.isHealthCareFinished(), false);
        } else {
            int companionFlag = PublicCouponListActivity.DEFAULT_FLAG;
            Context context = this$0.requireContext();
            context.startActivity(new Intent(context, PublicCouponListActivity.class));
        }

    }

    private static void startPhoneAuth(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        MainActivity activity = this$0.activity;
        // Phone authentication skips the loading check, so it starts on every tap of the attention
        // card.
        activity.startPhoneAuth();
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

    private static void openOther(HomeFragment this$0, View it) {
        int defaultFlag = HomeFragment.DEFAULT_FLAG;
        if (!this$0.isHealthCareLoading()) {
            MainActivity activity = this$0.activity;
            ErrorDialog.showErrorDialog(activity, this$0.isHealthCareFinished(), false);
        } else if (!"com.example.regiona".contains("regionb")
                && !"com.example.regiona".contains("regionc")
                && !"com.example.regiona".contains("regiond")
                && !"com.example.regiona".contains("regiona")) {
            DialogFragment otherSelectionSheet = new OtherSelectionBottomSheet();
            FragmentActivity activity = this$0.activity;
            // The tag lookup keeps a second sheet from being shown while one is already present,
            // for example after a quick double tap.
            if (activity.getSupportFragmentManager().findFragmentByTag("OtherSelectionBottomSheet") == null) {
                otherSelectionSheet.show(activity.getSupportFragmentManager(), "OtherSelectionBottomSheet");
            }
        } else {
            MainActivity activity = this$0.activity;
            activity.startApplyCampaign();
        }

    }
}
