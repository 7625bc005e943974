/*
 * Checkbox listener that sends a merchant's new favorite state to the fragment's detail view model
 * and then disables the checkbox.
 */
package app.merchant.ui;

import android.widget.CompoundButton;

import app.databinding.PagerListBinding;
import app.model.Merchant2;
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

        // The view model is fetched from the fragment on each change rather than held here.
        MerchantDetailViewModel viewModel = fragment.getViewModel();
        // The favorite state of the merchant is updated to the new checked state.
        viewModel.updateFavorite(merchant.getId(), isChecked);
        PagerListBinding binding = fragment.binding;
        // With no binding the k call runs, and if it returns, throw null raises a
        // NullPointerException.
        if (binding == null) {
            Intrinsics.k("binding");
            throw null;
        }
        // Disabled after every toggle, whether checked or not. This listener never re-enables it.
        binding.checkBox.setEnabled(false);
    }
}
