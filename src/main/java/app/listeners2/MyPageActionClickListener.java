/*
 * Turns a click into a MyPage navigation event chosen by kind: 0 sends CloseEvent, 1 sends
 * RetryEvent, and any other value sends CancelEvent through the fragment's view model.
 */
package app.listeners2;

import android.view.View;

import jp.elrirel.wallet.presentation.view.account.MyPageViewModel;

public final class MyPageActionClickListener implements View.OnClickListener {
    public final int kind;
    public final MyPageFragment fragment;

    public MyPageActionClickListener(MyPageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0: {
                final MyPageFragment page = fragment;
                int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
                page.getViewModel().navigate(MyPageViewModel.NavigationEvent.CloseEvent.instance);
                return;
            }
            case 1: {
                final MyPageFragment page = fragment;
                int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
                page.getViewModel().navigate(MyPageViewModel.NavigationEvent.RetryEvent.instance);
                return;
            }
        }
        // Reached for every kind other than 0 and 1; MyPageEventHandler.onChanged answers
        // CancelEvent by opening the about screen with the user's verified flag.
        final MyPageFragment page = fragment;
        int DEFAULT_INDEX = MyPageFragment.INITIAL_INDEX;
        page.getViewModel().navigate(MyPageViewModel.NavigationEvent.CancelEvent.instance);
    }
}
