/*
 * Reads spending limits for the current wallet: the remaining daily balance, and the daily and
 * monthly usage limits. Each is fetched through the wallet repository's wallet-number wrapper
 * under its own label.
 */
package app.usecase

import app.repository.FindDayAvailableBalance
import app.repository.FindUsageLimits
import app.repository.WalletRepository
import app.model.Result2
import app.model.UsageLimit2

class DailyLimitUseCase(private val walletRepository: WalletRepository) {

    /**
     * 日次の利用可能残高を取得する
     */
    suspend fun getDailyRemainingBalance(): Result2<Long> {
        // getAvailableBalance delegates here, so both callers always get the same value.
        return walletRepository.execWithResultArgWalletNo(
            "日次の利用可能残高を取得",
            FindDayAvailableBalance(walletRepository)
        )
    }

    /**
     * 日次の利用可能残高を取得する（残高詳細画面）
     */
    suspend fun getAvailableBalance(): Result2<Long> = getDailyRemainingBalance()

    /**
     * 利用上限（日次・月次）を取得する
     */
    suspend fun getDailyUsageLimits(): Result2<List<UsageLimit2?>> =
        walletRepository.execWithResultArgWalletNo("利用上限を取得", FindUsageLimits(walletRepository))
}
