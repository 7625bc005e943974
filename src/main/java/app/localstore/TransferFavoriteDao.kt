/*
 * Declares suspending writes, reads and a per-wallet-number count for transfer favorites;
 * replaceAll is the one default method, built from deleteAll and insertAll.
 */
package app.localstore

import app.data.entity.TransferFavoriteEntity

/**
 * Access to the transfer_favorite table (implemented by TransferFavoriteDaoImpl).
 */
interface TransferFavoriteDao {
    suspend fun insertAll(favorites: List<TransferFavoriteEntity>)

    suspend fun upsert(entity: TransferFavoriteEntity)

    suspend fun delete(entity: TransferFavoriteEntity)

    suspend fun deleteAll()

    suspend fun getAll(): List<TransferFavoriteEntity>

    suspend fun countByWalletNo(walletNo: String): Long

    /**
     * Replaces every stored favorite with the given list; the implementation runs this in one
     * transaction.
     */
    suspend fun replaceAll(favorites: List<TransferFavoriteEntity>) {
        // Deleting first means only the given favorites remain afterwards; an empty list removes
        // them all.
        deleteAll()
        insertAll(favorites)
    }
}
