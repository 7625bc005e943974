/*
 * Reads every stored transfer row from the local database and rebuilds each one as a
 * TransferHistory marked as a favorite. It converts the stored instant to local time and parses
 * the packed deal-detail string back into DealDetail objects.
 */
package app.repository

import app.model.Result2
import app.model.DealDetail
import app.model.TransferHistory

class FindFavoritesAction internal constructor(
    private val repository: TransferRepository
) : suspend () -> Result2<List<TransferHistory>> {
    override suspend fun invoke(): Result2<List<TransferHistory>> {
        val result = repository.database.dao
                .getAll()
                .map { entity ->
                    TransferHistory(
                            walletNo = entity.walletNo,
                            name = entity.name,
                            latestDoneAt = entity.doneAt?.let {
                                // Uses the device's current default zone, so the same stored
                                // instant can show a different local time after a zone change. A
                                // null doneAt stays null.
                                org.threeten.bp.ZonedDateTime.ofInstant(it, org.threeten.bp.ZoneId.systemDefault())
                            },
                            // stored as "value,name,amount" entries joined by '@'
                            latestDealDetails = entity.dealDetailStr
                                    .split("@")
                                    .map { str ->
                                        str.split(",").let {
                                            // Each entry needs at least three comma parts, with
                                            // numeric first and third parts. For example,
                                            // "12,Rent,5000" gives id 12, name Rent and amount
                                            // 5000. A shorter entry, a non-number or an empty
                                            // dealDetailStr throws.
                                            DealDetail(
                                                    id = it[0].toLong(),
                                                    name = it[1],
                                                    amount = it[2].toLong()
                                            )
                                        }
                                    },
                            favorite = true
                    )
                }
        return Result2.Success(result)
    }
}
