/*
 * Contract the generated activity component meets so HiltActivity can inject
 * MerchantDetailActivity.
 */
package app.merchant.ui;

import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailActivity;

/** Inject MerchantDetailActivity */
public interface MerchantDetailInjector {

	void injectActivity(MerchantDetailActivity activity);
}
