/*
 * Defers the gift repository's default gift-info lookup until invoked and passes its result
 * through unchanged.
 */
package app.repository

import app.model.Result2
import jp.elrirel.wallet.model.GiftResultDefines

class FindGiftInfoByDefaultContinuation(
    private val repository: GiftRepository,
) : suspend () -> Result2<GiftResultDefines> {
    override suspend fun invoke() = repository.findInfoByDefault()
}
