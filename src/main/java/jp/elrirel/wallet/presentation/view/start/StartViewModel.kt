/*
 * Backs the first-launch login guide with three LiveData pairs, written through the mutable fields
 * and observed through the read-only ones. It starts loading the overall settings once the owning
 * screen is created.
 */
package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.model.ApiErrorHandler
import app.model.OverallSetting
import app.startup.LoadOverallSettingContinuation
import app.usecase.AppStartUseCase

/**
 * 初回起動 ログイン案内画面モデル用のViewModelクラス
 * @property useCase AppStartUseCase
 */
@HiltViewModel
class StartViewModel @Inject constructor(
    val useCase: AppStartUseCase
) : BaseViewModel() {

    val mutableLoginState = MutableLiveData<OverallSetting>()
    val loginState: LiveData<OverallSetting> = mutableLoginState
    val mutableReady = MutableLiveData<Boolean>()
    val ready: LiveData<Boolean> = mutableReady
    val mutableEntry = MutableLiveData<ApiErrorHandler>()
    val entry: LiveData<ApiErrorHandler> = mutableEntry

    /**
     * ライフサイクルイベント受信時に非同期処理を開始する
     */
    override fun onCreate(owner: LifecycleOwner) {
        // Called when the activity's lifecycle dispatches ON_CREATE, after StartActivity has added
        // this view model as an observer. The loading steps then run in a coroutine launched on
        // this view model.
        launch(block = LoadOverallSettingContinuation(this, null))
    }

}
