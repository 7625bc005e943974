/*
 * Sends a coin request registration when the lifecycle it observes is created, and publishes the
 * outcome through LiveData: the request info on success, the error on failure. The mutable fields
 * are public so the activity can reset confirmed and error.
 */
package jp.elrirel.wallet.presentation.view.remittance.receive

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.RequestTransferResult as RequestInfo
import app.model.Result2
import app.repository.TransferReceiveRequestCoroutine
import app.usecase.PointUseCase
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

class ReceiveViewModel(val repository: PointUseCase) : BaseViewModel() {
    val mutableRequestInfo = MutableLiveData<RequestInfo>()
    val requestInfo: LiveData<RequestInfo> = mutableRequestInfo

    /**
     * Nothing here writes this value; ReceiveActivity sets it back to null when leaving a stacked
     * screen.
     */
    val mutableConfirmed = MutableLiveData<Boolean>()
    val confirmed: LiveData<Boolean> = mutableConfirmed

    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError

    override fun onCreate(owner: LifecycleOwner) {
        launch {
            // The call returns a Result2 instead of throwing, so the when below covers both
            // outcomes.
            val result = repository.pointApi.execWithResult(
                "コイン請求情報の登録",
                TransferReceiveRequestCoroutine(repository.pointApi, 0L, null, null)
            )

            // 成功なら請求情報、失敗ならエラーを設定
            when (result) {
                is Result2.Success -> mutableRequestInfo.value = result.value
                is Result2.Failure -> mutableError.value = result.error
            }
        }
    }

}
