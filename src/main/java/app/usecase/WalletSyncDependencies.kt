package app.usecase

import app.repository.CampaignRepository
import app.repository.UserRepository
import app.repository.WalletRepository

/**
 * The third argument is not kept as a property.
 */
class WalletSyncDependencies(
    val syncService: CampaignRepository,
    val walletRepository: WalletRepository,
    iDueDatesRepository: UserRepository
)
