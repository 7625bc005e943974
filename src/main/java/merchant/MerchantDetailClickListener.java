/*
 * Opens the merchant detail activity for one fixed merchant id when clicked. The activity is
 * started from the context of the view given at construction, not the view that was clicked.
 */
package merchant;

import android.view.View;

import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;
import sg.i_2;

public final class MerchantDetailClickListener implements View.OnClickListener {

    public final View screen;
    /**
     * The id is fixed when the listener is built, so each listener opens exactly one merchant.
     */
    public final long merchantId;

    public MerchantDetailClickListener(View merchantDetailScreen, long merchantId) {
        this.screen = merchantDetailScreen;
        this.merchantId = merchantId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View merchantDetailScreen = this.screen;
        long merchantId = this.merchantId;
        i_2.e("this$0", merchantDetailScreen);
        int defaultIndex = MerchantDetailActivity.DEFAULT_INDEX;
        MerchantDetailActivity.MerchantDetailLauncher.start(merchantDetailScreen.getContext(), merchantId);
    }
}
