/*
 * Removes a merchant from the user's favorites on the server, then clears the merchant's favorite
 * flag in the local merchant store.
 */
package app.repository

import app.model.Result

class UnregisterFavoriteMerchant(
    private val repository: MerchantRepository,
    private val merchantId: Long,
) : suspend () -> Result {

    override suspend fun invoke(
    ): Result {
        val sub = repository.session.userId

        repository.merchantFavoritesApi.deleteMerchantFavorite(
            id = merchantId,
            userId = sub,
        )

        // This runs only if the delete call returns without throwing, so the local flag follows
        // the server.
        repository.merchantsStore.dao.setFavorite(merchantId, false)

        return Result.Empty
    }

}
