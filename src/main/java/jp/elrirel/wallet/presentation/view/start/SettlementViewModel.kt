/*
 * Holds the loading flag for the settlement terms screen: the activity observes the read-only
 * loading, writes go through mutableLoading, and because it starts unset, observers receive
 * nothing until a value is posted.
 */
package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.usecase.AppStartUseCase

/**
 * 決済サービス提供元利用規約画面モデル用のViewModelクラス
 * @property useCase AppStartUseCase
 */
@HiltViewModel
class SettlementViewModel @Inject constructor(
    val useCase: AppStartUseCase
) : BaseViewModel() {

    val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading
}
