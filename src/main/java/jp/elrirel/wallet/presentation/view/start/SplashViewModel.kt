package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import model.AppStatus
import app.model.ForceNoticeState
import app.model.OverallSetting
import model.Wallet
import app.usecase.AppStartUseCase

/**
 * スプラッシュ画面モデル用のViewModelクラス
 * @property useCase AppStartUseCase
 */
@HiltViewModel
class SplashViewModel @Inject constructor(
    val useCase: AppStartUseCase
) : BaseViewModel() {

    /**
     * Each private-style writable field has a read-only twin that SplashActivity observes in
     * setEventListeners.
     */
    val _status = MutableLiveData<AppStatus>()
    val status: LiveData<AppStatus> = _status
    val _notice = MutableLiveData<OverallSetting>()
    val notice: LiveData<OverallSetting> = _notice
    /**
     * Read directly by navigateToMain, so it must hold the wallet before navigation is triggered.
     */
    val _wallet = MutableLiveData<Wallet>()
    val wallet: LiveData<Wallet> = _wallet
    val _agreement = MutableLiveData<ForceNoticeState>()
    val agreement: LiveData<ForceNoticeState> = _agreement
    val _error = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = _error
}
