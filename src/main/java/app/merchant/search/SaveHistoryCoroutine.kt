/*
 * Records a merchant name search as a word-history row in the tags store's DAO, stamped with the
 * current time.
 */
package app.merchant.search

import org.threeten.bp.ZonedDateTime as t_2
import app.data.entity.MerchantSearchWordHistoryEntity
import app.model.MerchantNameQuery
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel

suspend fun MerchantSearchViewModel.saveHistoryCoroutine(
        historyItem: MerchantNameQuery
    ) {
    useCase.dataStore.tagsStore.dao.insert(
        MerchantSearchWordHistoryEntity(
            word = historyItem.name,
            updateAt = t_2.now().toInstant()
        )
    )
}
