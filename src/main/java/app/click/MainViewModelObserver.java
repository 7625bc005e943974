/*
 * Recomputes combined view model values when one source changes: case 0 pairs a new wallet with
 * the current balance setting in the status mediator, and the default case sets canProceed from
 * the phone-auth flag and the current user.
 */
package app.click;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.model.OverallSetting;
import app.model.User;
import app.model.Wallet;

import kotlin.Pair;

import jp.elrirel.wallet.presentation.view.MainViewModel;

public final class MainViewModelObserver implements Observer {
    public final int actionId;
    public final MainViewModel viewModel;

    public MainViewModelObserver(MainViewModel mainViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = mainViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                MainViewModel mainViewModel = this.viewModel;
                Wallet wallet = (Wallet) obj;
                sg.i_2.e("this$0", mainViewModel);
                OverallSetting overallSetting = mainViewModel.getBalance().getValue();
                // Nothing is emitted until the balance has a value, so each pair set on the
                // mediator holds a non-null setting.
                if (overallSetting != null) {
                    mainViewModel.getStatusMediator().setValue(new Pair<>(wallet, overallSetting));
                    return;
                }
                return;
            }
            default: {
                MainViewModel mainViewModel = this.viewModel;
                Boolean usePhoneAuth = (Boolean) obj;
                sg.i_2.e("this$0", mainViewModel);
                User user = mainViewModel.getCoupon().getValue();
                if (user != null) {
                    MediatorLiveData<Boolean> canProceed = mainViewModel.getCanProceed();
                    sg.i_2.d("usePhoneAuth", usePhoneAuth);
                    // canProceed is true only when phone auth is on and the user is not yet
                    // verified: true with unverified gives true, true with verified gives false,
                    // false gives false. A null user emits nothing.
                    canProceed.setValue(Boolean.valueOf(usePhoneAuth.booleanValue() && !user.isPhoneVerified()));
                    return;
                }
                return;
            }
        }
    }
}
