package jp.elrirel.wallet.presentation.view.account.attribute

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.usecase.AppStartUseCase

class UserAttributeViewModel @ViewModelInject constructor(private val repository: AppStartUseCase) :
    BaseViewModel() {
    /**
     * Written by the combined validity stream and read to enable the save button.
     */
    private val mutableSaveEnabled = MutableLiveData<Boolean>()
    val saveEnabled: MutableLiveData<Boolean> = mutableSaveEnabled

    /**
     * Each value posted here is shown as an error dialog by the activity.
     */
    private val mutableResult = MutableLiveData<ApiErrorHandler>()
    val result: MutableLiveData<ApiErrorHandler> = mutableResult
}
