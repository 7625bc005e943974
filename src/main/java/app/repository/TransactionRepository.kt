/*
 * A repository that holds settings, two APIs and a DAO holder, and declares no members of its own.
 */
package app.repository

import app.api.TransferApi
import app.api.WalletApi2
import app.secure.AppConfig
import dao.QuinaryDaoHolder

class TransactionRepository(
    val preferences: AppConfig,
    val transactionsApi: WalletApi2,
    val transfersApi: TransferApi,
    val database: QuinaryDaoHolder,
) : BaseRepository(preferences) {
}
