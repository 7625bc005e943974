package app.repository

import app.api.TransferApi
import app.api.WalletApi2
import app.preferences.AppConfig
import dao.QuinaryDaoHolder

/**
 * Holds the dependencies and the BaseRepository setup but declares no members of its own.
 */
class TransactionRepository(
    private val preferences: AppConfig,
    private val transactionsApi: WalletApi2,
    private val transfersApi: TransferApi,
    private val database: QuinaryDaoHolder,
) : BaseRepository(preferences) {
}
