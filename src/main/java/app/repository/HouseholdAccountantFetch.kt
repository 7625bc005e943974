/*
 * Adds a TransactionHistoryRepository extension that passes the wallet number's value, the date
 * and the deal transaction ID to dataSource and wraps its result in Result2.Success.
 * HouseholdAccountantFetch holds the date and ID, so callers supply only the WalletNo.
 */
package app.repository

import app.model.HouseholdAccountants
import app.model.Result2
import org.threeten.bp.ZonedDateTime as t_2

suspend fun TransactionHistoryRepository.findHouseholdAccountants(
    walletNo: WalletNo,
    date: t_2,
    dealTransactionId: Long,
): Result2<HouseholdAccountants?> {
    val result = dataSource.findHouseholdAccountants(
        walletNo.value,
        date,
        dealTransactionId,
    )
    // A null result from the data source is still returned as Success.
    return Result2.Success(result)
}

class HouseholdAccountantFetch(
    private val repository: TransactionHistoryRepository,
    private val date: t_2,
    private val dealTransactionId: Long,
) : suspend (WalletNo) -> Result2<HouseholdAccountants?> {
    override suspend fun invoke(walletNo: WalletNo) = repository.findHouseholdAccountants(walletNo, date, dealTransactionId)
}
