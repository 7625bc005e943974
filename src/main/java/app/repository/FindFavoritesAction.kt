package app.repository

import app.model.DataResult
import app.model.DealDetail
import app.model.TransferHistory

class FindFavoritesAction internal constructor(
    private val repository: TransferRepository
) {
    /**
     * Rebuilds every saved favourite transfer from the local database and marks each one as
     * already added.
     */
    suspend operator fun invoke(): DataResult {
        val result = repository.database.dao
                .getAll()
                .map { entity ->
                    TransferHistory(
                            walletNumber = entity.walletNo,
                            walletName = entity.name,
                            dealedAt = entity.doneAt?.let {
                                // A null doneAt leaves dealedAt null.
                                ak.t_2.Y(it, ak.q_2.y())
                            },
                            // stored as "value,name,amount" entries joined by '@'
                            details = entity.dealDetailStr
                                    .split("@")
                                    .map { str ->
                                        str.split(",").let {
                                            DealDetail(
                                                    valueOfBalanceType = it[0].toLong(),
                                                    nameOfBalanceType = it[1],
                                                    amount = it[2].toLong()
                                            )
                                        }
                                    },
                            isAdded = true
                    )
                }
        return DataResult.Success(result)
    }
}
