/*
 * Extension helpers that give MerchantDao and the holder the names the merchant lookups call; each
 * forwards directly to one DAO query with nothing added.
 */
package app.repository

import app.data.entity.MerchantEntity
import app.localstore.MerchantDao
import dao.PrimaryDaoHolder

// The merchant store's queries under the names the merchant lookups use.

internal val PrimaryDaoHolder.merchantDao: MerchantDao
    get() = dao

/**
 * findAll returns what getActiveMerchants returns, not every stored merchant.
 */
internal suspend fun MerchantDao.findAll(): List<MerchantEntity> = getActiveMerchants()

/**
 * getAll forwards to getFavoriteMerchants, so it yields favorites only.
 */
internal suspend fun MerchantDao.getAll(): List<MerchantEntity> = getFavoriteMerchants()

internal suspend fun MerchantDao.findByCategoryIds(categoryIds: LongArray): List<MerchantEntity> =
    getByCategoryIds(categoryIds)

internal suspend fun MerchantDao.findByCategoryId(categoryId: Long): List<MerchantEntity> = getByCategory(categoryId)

internal suspend fun MerchantDao.findByName(name: String): List<MerchantEntity> = searchActive(name)

internal suspend fun MerchantDao.findNew(): List<MerchantEntity> = getNewMerchants()

internal suspend fun MerchantDao.insertMerchants(merchants: List<MerchantEntity>) = insertAll(merchants)

/**
 * Clears the transfer favorite store, not merchants, through deleteAll.
 */
internal suspend fun app.localstore.TransferFavoriteDao.clear() = deleteAll()
