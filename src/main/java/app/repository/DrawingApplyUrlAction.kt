/*
 * Updates the premium coupon state and returns the URL from the response body.
 */
package app.repository

import app.model.Result2
import retrofit2.HttpException

class DrawingApplyUrlAction internal constructor(
    private val repository: PremiumCouponsRepository
) : suspend () -> Result2<String> {
    override suspend fun invoke(): Result2<String> {
        val response = repository.premiumCouponsApi.updatePremiumCouponState()
        val body = response.body()
        // An empty body fails just like a non-success status, so a null URL is never returned.
        if (!response.isSuccessful || body == null) {
            throw HttpException(response)
        }
        return Result2.Success(body.url)
    }
}
