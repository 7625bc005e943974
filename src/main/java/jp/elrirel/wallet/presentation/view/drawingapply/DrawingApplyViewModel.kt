/*
 * Fetches the drawing-application URL when the observing lifecycle is created and publishes either
 * the URL or the API error as LiveData.
 */
package jp.elrirel.wallet.presentation.view.drawingapply

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.repository.DrawingApplyUrlAction
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.Result2
import app.usecase.ProfileUseCase

class DrawingApplyViewModel @ViewModelInject constructor(
    private val repository: ProfileUseCase,
) : BaseViewModel() {

    private val mutableUrl = MutableLiveData<String>()
    val url: LiveData<String> = mutableUrl
    private val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError

    /**
     * The activity adds this model as a lifecycle observer in each of its onCreate calls. After a
     * rotation, the retained model is attached to the new lifecycle, this runs again, and the URL
     * is fetched again.
     */
    override fun onCreate(owner: LifecycleOwner) {
        launch {
            val result = repository.profileApi.execWithResult("抽選用URL取得", DrawingApplyUrlAction(repository.profileApi))
            when (result) {
                is Result2.Success -> {
                    // LiveData keeps this value, so an observer that attaches after the fetch
                    // still receives the URL.
                    mutableUrl.value = result.value
                }
                is Result2.Failure -> {
                    mutableError.value = result.error
                }
            }
        }
    }
}
