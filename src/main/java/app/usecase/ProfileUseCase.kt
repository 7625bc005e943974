/*
 * Exposes the premium coupons repository as a public property and adds no behaviour.
 */
package app.usecase

import app.repository.PremiumCouponsRepository

class ProfileUseCase(
    val profileApi: PremiumCouponsRepository,
)
