/*
 * Reports true when the DAO counts one or more rows for the account id.
 */
package app.repository

import app.model.Result2

class FavoriteChecker(
    private val repository: TransferRepository,
    private val accountId: String
) {
    suspend fun load(): Result2<Boolean> {
        return Result2.Success(repository.database.dao.countByWalletNo(accountId) > 0)
    }
}
