/*
 * Dispatches a menu click by kind: 0 sends DismissEvent, 1 sends LogoutEvent, and any value
 * outside 0 to 2 sends SettingEvent through the fragment's view model. Kind 2 bypasses the view
 * model and opens the SDK's settings screen directly.
 */
package app.listeners2;

import android.view.View;

import jp.quavalor.popinfo.sdk.PopinfoUiUtils;
import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;

public final class MyPageMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPageFragment fragment;

    public MyPageMenuClickListener(MyPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final MyPageFragment page = fragment;
                int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
                page.getViewModel().navigate(MyPageViewModel.NavigationEvent.DismissEvent.instance);
                return;
            }
            case 1: {
                final MyPageFragment page = fragment;
                int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
                page.getViewModel().navigate(MyPageViewModel.NavigationEvent.LogoutEvent.instance);
                return;
            }
            case 2: {
                final MyPageFragment page = fragment;
                int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this click must only happen while it is attached.
                PopinfoUiUtils.showPopinfoSettings(page.requireActivity());
                return;
            }
        }
        // In MyPageEventHandler, SettingEvent opens PincodeSettingActivity for PINCODE_ENABLE.
        final MyPageFragment page = fragment;
        int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
        page.getViewModel().navigate(MyPageViewModel.NavigationEvent.SettingEvent.instance);
    }
}
