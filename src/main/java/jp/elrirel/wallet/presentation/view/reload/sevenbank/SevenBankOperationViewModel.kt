/*
 * Fetches the attention label when its owner is created and publishes the outcome. A success value
 * goes to message and a failure's ApiErrorHandler goes to error, so exactly one of the two is set
 * per fetch.
 */
package jp.elrirel.wallet.presentation.view.reload.sevenbank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.Result2
import app.usecase.ShopUseCase

class SevenBankOperationViewModel(val repository: ShopUseCase) : BaseViewModel() {
    val mutableMessage = MutableLiveData<String>()
    val message: LiveData<String> = mutableMessage

    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError

    override fun onCreate(owner: LifecycleOwner) {
        // Runs asynchronously, so onCreate returns before either value is set.
        launch {
            when(val result = repository.fetchAttentionLabel()){
                is Result2.Success -> {
                    mutableMessage.value = result.value
                }
                is Result2.Failure -> {
                    mutableError.value = result.error
                }
            }
        }
    }
}
