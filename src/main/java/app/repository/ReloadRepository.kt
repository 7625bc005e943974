package app.repository

import app.api.BankingReloadApi
import app.api.CardChargeApi
import app.api.PremiumCouponApi
import app.api.ReloadApi
import app.core.AppConfig

/**
 * Holds the four reload-related API clients and passes the shared config up to BaseRepository.
 */
class ReloadRepository(
    private val sharedApi: AppConfig,
    private val reloadsApi: ReloadApi,
    private val bankingReloadsApi: BankingReloadApi,
    private val cardChargeApi: CardChargeApi,
    private val premiumCouponsApi: PremiumCouponApi
) : BaseRepository(sharedApi)
