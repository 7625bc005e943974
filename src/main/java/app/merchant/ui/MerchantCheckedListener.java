package app.merchant.ui;

import android.widget.CompoundButton;

import app.databinding.PagerListBinding;
import app.model.Merchant2;
import coroutines.CoroutineLauncher;
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel;
import runtime.Intrinsics;

public final class MerchantCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MerchantTopFragment fragment;
    public final Merchant2           merchant;

    public MerchantCheckedListener(MerchantTopFragment fragment, Merchant2 merchant) {
        this.fragment = fragment;
        this.merchant = merchant;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        MerchantTopFragment fragment = this.fragment;
        Merchant2 merchant = this.merchant;
        int DEFAULT_VALUE = MerchantTopFragment.DEFAULT_VALUE;
        Intrinsics.e("this$0", fragment);
        Intrinsics.e("$merchant", merchant);

        MerchantDetailViewModel viewModel = (MerchantDetailViewModel) fragment.viewModel.getValue();
        // The reload gets the merchant id and new checked state; 3 is passed as the launcher's
        // last argument.
        CoroutineLauncher.launch(viewModel, null, new ReloadInputAction(viewModel, merchant.id, isChecked, null), 3);
        PagerListBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // The checkbox stays disabled after this listener runs; nothing here turns it back on.
        binding.checkBox.setEnabled(false);
    }
}
