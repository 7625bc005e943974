package app.usecase

import app.repository.FindDayAvailableBalance
import app.repository.WalletRepository
import app.model.Result2

class DailyLimitUseCase(private val walletRepository: WalletRepository) {

    /**
     * 日次の利用可能残高を取得する
     */
    suspend fun getDailyRemainingBalance(): Result2<Long> {
        // The label string names the operation passed to execWithResult.
        return walletRepository.execWithResult(
            "日次の利用可能残高を取得",
            FindDayAvailableBalance(walletRepository)
        )
    }
}
