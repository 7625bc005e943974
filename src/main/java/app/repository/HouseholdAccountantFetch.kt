package app.repository

import app.model.HouseholdAccountants
import app.model.Result2
import ak.t_2

suspend fun TransactionHistoryRepository.findHouseholdAccountants(
    walletNo: WalletNo,
    date: t_2,
    dealTransactionId: Long,
): Result2<HouseholdAccountants?> {
    // A null result is wrapped as Success, so callers must handle missing data.
    val result = dataSource.findHouseholdAccountants(
        walletNo.value,
        date,
        dealTransactionId,
    )
    return Result2.Success(result)
}
