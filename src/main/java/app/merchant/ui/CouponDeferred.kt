/*
 * Suspends while the view model's use case looks up the free coupons for one merchant id.
 */
package app.merchant.ui

import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

suspend fun couponDeferred(viewModel: MerchantDetailViewModel, merchantId: Long) =
    viewModel.useCase.findFreeCouponsByMerchant(merchantId)
