/*
 * Holds the account-setting screen's state as live data: saveEnabled, which the activity fills
 * from its email and agreement check, and result, which the activity observes. Each public
 * property is the same object as its mutable counterpart.
 */
package jp.elrirel.wallet.presentation.view.account

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.usecase.PointUsageUseCase

class UserAccountViewModel @ViewModelInject constructor(val repository: PointUsageUseCase) :
    BaseViewModel() {
    val mutableSaveEnabled = MutableLiveData<Boolean>()
    val saveEnabled: MutableLiveData<Boolean> = mutableSaveEnabled

    val mutableResult = MutableLiveData<ApiErrorHandler>()
    val result: MutableLiveData<ApiErrorHandler> = mutableResult
}
