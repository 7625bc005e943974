package app.click;

import androidx.lifecycle.Observer;

import app.model.OverallSetting;
import app.model.User;
import app.model.Wallet2;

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
        // Id 0 pairs a new wallet with the current setting; any other id expects a Boolean phone
        // auth flag.
        switch (this.actionId) {
            case 0: {
                MainViewModel mainViewModel = this.viewModel;
                Wallet2 wallet = (Wallet2) obj;
                sg.i_2.e("this$0", mainViewModel);
                OverallSetting overallSetting = (OverallSetting) mainViewModel.balance.d();
                // Without a setting yet nothing is emitted; the pair appears only once both values
                // exist.
                if (overallSetting != null) {
                    mainViewModel.statusMediator.i(new hg.f_2<>(wallet, overallSetting));
                    return;
                }
                return;
            }
            default: {
                MainViewModel mainViewModel = this.viewModel;
                Boolean usePhoneAuth = (Boolean) obj;
                sg.i_2.e("this$0", mainViewModel);
                User user = (User) mainViewModel.coupon.d();
                // Without a user yet nothing is emitted.
                if (user != null) {
                    androidx.lifecycle.r_2 canProceed = mainViewModel.canProceed;
                    sg.i_2.d("usePhoneAuth", usePhoneAuth);
                    // Proceeding needs phone auth in use and a phone not yet verified; e.g. true
                    // with a verified phone gives false.
                    canProceed.i(Boolean.valueOf(usePhoneAuth.booleanValue() && !user.isPhoneVerified));
                    return;
                }
                return;
            }
        }
    }
}
