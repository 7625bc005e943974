package jp.elrirel.wallet.presentation.view.account.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.usecase.PointUsageUseCase

class ResetPasswordViewModel(
    val session: PointUsageUseCase
): BaseViewModel() {

    /**
     * Neither stream is set in this class; both stay empty unless written elsewhere.
     */
    private val _success = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = _success

    private val _user = MutableLiveData<ApiErrorHandler>()
    val user: LiveData<ApiErrorHandler> = _user
}
