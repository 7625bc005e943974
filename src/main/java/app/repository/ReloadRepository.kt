/*
 * Holds the reload, bank reload, card charge and premium coupon APIs in one repository and passes
 * the shared AppConfig to BaseRepository.
 */
package app.repository

import app.api.BankingReloadApi
import app.api.CardChargeApi
import app.api.PremiumCouponApi
import app.api.ReloadApi
import app.secure.AppConfig

class ReloadRepository(
    val sharedApi: AppConfig,
    val reloadsApi: ReloadApi,
    val bankingReloadsApi: BankingReloadApi,
    val cardChargeApi: CardChargeApi,
    private val premiumCouponsApi: PremiumCouponApi
) : BaseRepository(sharedApi)
