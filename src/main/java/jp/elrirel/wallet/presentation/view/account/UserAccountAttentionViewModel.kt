/*
 * Exposes a Boolean status and an API error as read-only LiveData over mutable sources for
 * UserAccountAttentionActivity to observe. Nothing in this class writes them.
 */
package jp.elrirel.wallet.presentation.view.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.usecase.PointUsageUseCase

class UserAccountAttentionViewModel(
    val repository: PointUsageUseCase
): BaseViewModel() {
    val statusSource = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = statusSource

    val errorSource = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = errorSource
}
