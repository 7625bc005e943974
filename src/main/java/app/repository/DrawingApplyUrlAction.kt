package app.repository

import app.model.DataResult
import retrofit2.HttpException

class DrawingApplyUrlAction internal constructor(
    private val repository: PremiumCouponsRepository
) {
    /**
     * Requests the coupon state change and returns the URL from the reply body.
     */
    suspend operator fun invoke(): DataResult {
        val response = repository.premiumCouponsApi.updatePremiumCouponState()
        val body = response.body()
        // A null body is treated like an HTTP failure, so callers see one exception type either
        // way.
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        return DataResult.Success(body.url)
    }
}
