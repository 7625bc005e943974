/*
 * Gives the nickname screen a Boolean nickname stream and an ApiErrorHandler saved stream, each a
 * read-only view of a public mutable field.
 */
package jp.elrirel.wallet.presentation.view.account.nickname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.usecase.PointUsageUseCase

class NicknameViewModel(
    val repository: PointUsageUseCase
) : BaseViewModel() {

    val mutableNickname = MutableLiveData<Boolean>()
    val nickname: LiveData<Boolean> = mutableNickname

    val mutableSaved = MutableLiveData<ApiErrorHandler>()
    val saved: LiveData<ApiErrorHandler> = mutableSaved
}
