/*
 * Starts three lookups for one merchant at once inside a coroutineScope: its detail, the map style
 * and its free coupons. It then awaits them in that fixed order and copies each Result2 into the
 * view model's mutable fields. A failed lookup arrives as a value, so it does not stop the later
 * results from being applied. A lookup that throws instead cancels the scope, and the rest are
 * skipped.
 */
package app.merchant.ui

import app.model.Result2
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun prepareMerchantDetail(viewModel: MerchantDetailViewModel, merchantId: Long) =
    coroutineScope {

        val deferredDetailData = async {
            detailDeferred(viewModel, merchantId)
        }

        val deferredGoogleMapStyle = async {
            mapStyleDeferred(viewModel)
        }

        val deferredFavorite = async {
            couponDeferred(viewModel, merchantId)
        }

        // Detail and coupon failures both write to mutableLocation, so if both fail, the coupon
        // error, applied later, is the one left.
        when (val detail = deferredDetailData.await()) {
            is Result2.Success -> viewModel.mutableDetail.value = detail.value
            is Result2.Failure -> viewModel.mutableLocation.value = detail.error
        }

        // A missing map style falls back to an empty style string
        when (val mapStyle = deferredGoogleMapStyle.await()) {
            is Result2.Success -> viewModel.mutableErrorMessage.value = mapStyle.value
            is Result2.Failure -> viewModel.mutableErrorMessage.value = ""
        }

        when (val coupons = deferredFavorite.await()) {
            is Result2.Success -> viewModel.mutableMerchants.value = coupons.value
            is Result2.Failure -> viewModel.mutableLocation.value = coupons.error
        }

        // This is reached only after all three results are applied, and never if a lookup throws.
        viewModel.mutableShowDialog.value = true
    }
