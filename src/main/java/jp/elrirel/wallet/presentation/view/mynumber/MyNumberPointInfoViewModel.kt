/*
 * Loads the point apply info from the repository when its lifecycle owner is created. It publishes
 * a Success value to infoResult and a Failure error to errorEvent.
 */
package jp.elrirel.wallet.presentation.view.mynumber

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.MyNumberApplyInfo
import app.model.Result2 as Result
import app.repository.MynapointRepository

class MyNumberPointInfoViewModel @ViewModelInject constructor(
    private val repository : MynapointRepository,
) : BaseViewModel(){

    private val infoResultMutable = MutableLiveData<MyNumberApplyInfo>()
    val infoResult = infoResultMutable

    private val errorEventMutable = MutableLiveData<ApiErrorHandler>()
    val errorEvent = errorEventMutable

    override fun onCreate(owner: LifecycleOwner) {
        // Runs on every ON_CREATE this observer receives, so an activity recreated with this
        // retained view model fetches again.
        launch {
            when (val result = repository.fetchApplyInfo("マイナポイント申請情報取得")) {
                is Result.Success -> {
                    // postValue can be called from any thread; if several values are posted before
                    // delivery, observers get only the latest.
                    infoResultMutable.postValue(result.value)
                }
                is Result.Failure -> {
                    errorEventMutable.postValue(result.error)
                }
            }
        }
    }
}
