package app.merchant.search

import app.model.AreaHistoryItem
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import mapper.EntityMappers

suspend fun MerchantSearchViewModel.saveAreaHistoryCoroutine(
        historyItem: AreaHistoryItem,
    ) {
    // A history not yet loaded counts as empty, so nothing is removed.
    val list = areaHistoryLiveData.value
    // A full history (five or more entries) drops its last entry unless the item is already in it
    val removeItem = if (list != null && list.size >= 5) {
        if (list.any { it.id == historyItem.id }) {
            null
        } else {
            list.last()
        }
    } else {
        null
    }

    val historyDao = useCase.dataStore.categoriesStore.dao
    // Insert runs before delete, so the list briefly holds six entries when one is evicted.
    historyDao.insert(EntityMappers.toEntity(historyItem))

    removeItem?.let {
        historyDao.delete(EntityMappers.toEntity(it))
    }
}
