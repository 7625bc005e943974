/*
 * Fetches every merchant category through the data store, then publishes the result to
 * categoriesLiveData or the error to errorLiveData.
 */
package app.merchant.search

import androidx.lifecycle.MutableLiveData
import app.model.Result2 as Result
import jp.elrirel.wallet.presentation.view.merchant.search.MerchantSearchViewModel
import app.repository.FindAllMerchantCategoriesTask

suspend fun MerchantSearchViewModel.initLoadCategoryCoroutine() {
    val dataStore = useCase.dataStore
    val result = dataStore.execWithResult(
        "加盟店のカテゴリー取得",
        FindAllMerchantCategoriesTask(dataStore)
    )

    // Only one LiveData is set on each call, so a failure leaves the earlier categories in place.
    when (result) {
        is Result.Success -> {
            (categoriesLiveData as MutableLiveData).value = result.value
        }

        is Result.Failure -> {
            errorLiveData.value = result.error
        }
    }
}
