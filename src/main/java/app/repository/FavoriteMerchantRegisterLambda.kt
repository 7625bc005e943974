/*
 * Marks a merchant as the session user's favorite, first remotely and then locally.
 */
package app.repository

import app.model.Result

internal class FavoriteMerchantRegisterLambda(
    private val repository: MerchantRepository,
    private val merchantId: Long
) : suspend () -> Result {

    override suspend operator fun invoke(): Result {
        repository.merchantFavoritesApi.addMerchantFavorite(merchantId, repository.session.getUserId())
        // Runs only after the remote add returns, so the local flag never leads the server.
        repository.merchantsStore.dao.setFavorite(merchantId, true)
        return Result.Empty
    }
}
