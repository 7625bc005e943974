/*
 * Maps a click to a MyPage navigation event by kind: 0 sends DismissEvent, 1 DoneEvent, 2
 * AccountEvent, and any other value AppSettingEvent, each passed to the fragment's view model.
 */
package app.listeners2;

import android.view.View;

import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;

public final class MyPageClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPageFragment fragment;

    public MyPageClickListener(MyPageFragment fragment, int kind) {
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
                page.getViewModel().navigate(MyPageViewModel.NavigationEvent.DoneEvent.instance);
                return;
            }
            case 2: {
                final MyPageFragment page = fragment;
                int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
                // The event carries a null account, so MyPageEventHandler.onChanged treats it as
                // unverified with no email and shows the account-setting confirmation dialog
                // instead of starting verification.
                page.getViewModel().navigate(new MyPageViewModel.NavigationEvent.AccountEvent(null));
                return;
            }
        }
        // Fallback for kinds outside 0 to 2; in MyPageEventHandler this leads to the pincode
        // screen for app settings.
        final MyPageFragment page = fragment;
        int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
        page.getViewModel().navigate(MyPageViewModel.NavigationEvent.AppSettingEvent.instance);
    }
}
