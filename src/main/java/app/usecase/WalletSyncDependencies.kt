package app.usecase

import app.model.Gift
import app.repository.CampaignRepository
import app.repository.FindGiftDefinesContinuation
import app.repository.LoadConfirmMessageContinuation
import app.repository.applyGiftContinuation
import app.repository.UserRepository
import app.repository.WalletRepository

/**
 * The third argument is not kept as a property.
 */
class WalletSyncDependencies(
    val syncService: CampaignRepository,
    val walletRepository: WalletRepository,
    iDueDatesRepository: UserRepository
) {
    /** The win/loss definitions of one campaign (the default campaign's when it has none). */
    suspend fun findDefines(campaignCode: String) =
        syncService.execWithResult("キャンペーン定義取得", FindGiftDefinesContinuation(campaignCode, syncService))

    /** Asks the server whether the gift can still be received. */
    suspend fun loadConfirmMessage(gift: Gift) =
        syncService.execWithResultArgWalletNo("キャンペーンギフト確認", LoadConfirmMessageContinuation(gift, syncService))

    /** Receives the gift into the wallet. */
    suspend fun applyGift(gift: Gift) =
        syncService.execWithResultArgWalletNo("キャンペーンギフト受取") { applyGiftContinuation(it, gift, syncService) }
}
