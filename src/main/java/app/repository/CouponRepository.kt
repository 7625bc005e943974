/*
 * Holds the config and the coupon, wallet and transaction APIs used for coupon calls, and passes
 * the config on to BaseRepository.
 */
package app.repository

import app.api.CouponApi
import app.api.WalletApi
import app.api.WalletApi2
import app.secure.AppConfig

class CouponRepository(
    val preferences: AppConfig,
    val couponsApi: CouponApi,
    val walletsApi: WalletApi,
    val transactionsApi: WalletApi2,
) : BaseRepository(preferences)
