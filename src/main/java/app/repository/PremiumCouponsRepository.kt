/*
 * Exposes the premium coupon and identity APIs, and hands the app config to BaseRepository.
 */
package app.repository

import app.api.IdentityApi
import app.api.PremiumCouponApi
import app.secure.AppConfig

class PremiumCouponsRepository(
    appConfig: AppConfig,
    val premiumCouponsApi: PremiumCouponApi,
    val identitiesApi: IdentityApi
) : BaseRepository(appConfig)
