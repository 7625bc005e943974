/*
 * Registers or unregisters a merchant as a favorite through the data store's execWithComplete,
 * then records the outcome in the view model.
 */
package app.merchant.ui

import app.model.Result
import app.repository.FavoriteMerchantRegisterLambda
import app.repository.UnregisterFavoriteMerchant
import jp.elrirel.wallet.presentation.view.merchant.detail.MerchantDetailViewModel

suspend fun updateFavoriteCoroutine(viewModel: MerchantDetailViewModel, merchantId: Long, isFavorite: Boolean) {
    // isFavorite true picks the registration lambda and false picks the unregister call. Both
    // branches yield the execWithComplete result, so the whole when can feed let.
    when {
        (isFavorite) ->
            viewModel.useCase.dataStore.execWithComplete("加盟店のお気に入り登録", FavoriteMerchantRegisterLambda(viewModel.useCase.dataStore, merchantId))
        else ->
            viewModel.useCase.dataStore.execWithComplete("加盟店のお気に入り解除", UnregisterFavoriteMerchant(viewModel.useCase.dataStore, merchantId))
    }.let {
        // Empty echoes the requested state into mutableLoading, Failure writes its value, and any
        // other result leaves state untouched.
        when (it) {
            is Result.Empty -> viewModel.mutableLoading.value = isFavorite
            is Result.Failure -> viewModel.mutableLocation.value = it.value
            else -> {}
        }
    }
}
