package app.repository

import app.model.Result

class UnregisterFavoriteMerchant(
    private val repository: MerchantRepository,
    private val merchantId: Long,
) {

    suspend operator fun invoke(
    ): Result {
        val sub = repository.session.userId

        // The server favorite is deleted first; if this call throws, the local favorite flag is
        // left unchanged.
        repository.merchantFavoritesApi.deleteMerchantFavorite(
            merchantId = merchantId,
            subscription = sub,
        )

        repository.merchantsStore.dao.updateFavorite(merchantId, false)

        return Result.Empty
    }

}
