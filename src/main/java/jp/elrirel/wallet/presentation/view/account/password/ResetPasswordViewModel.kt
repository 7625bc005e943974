/*
 * Holds two streams for the reset-email screen, each exposed as a public MutableLiveData and a
 * read-only LiveData view. Values come only from callers that write through the mutable fields.
 */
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
     * Both streams are set by resetPasswordCoroutine.
     */
    val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    val mutableError = MutableLiveData<ApiErrorHandler>()
    /**
     * Although it is named user, this reads the ApiErrorHandler values that mutableError receives.
     */
    val user: LiveData<ApiErrorHandler> = mutableError
}
