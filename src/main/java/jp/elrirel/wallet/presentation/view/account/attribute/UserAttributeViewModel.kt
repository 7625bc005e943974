package jp.elrirel.wallet.presentation.view.account.attribute

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.usecase.AppStartUseCase

class UserAttributeViewModel @ViewModelInject constructor(val repository: AppStartUseCase) :
    BaseViewModel() {
    /** Set once the server has saved the attributes (read by the screen to close). */
    val mutableSaveEnabled = MutableLiveData<Boolean>()

    /**
     * Written by the combined validity stream and read to enable the save button.
     */
    val saveEnabled: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Each value posted here is shown as an error dialog by the activity.
     */
    val mutableResult = MutableLiveData<ApiErrorHandler>()
    val result: MutableLiveData<ApiErrorHandler> = mutableResult
}
