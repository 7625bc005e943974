package jp.elrirel.wallet.presentation.view.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.elrirel.wallet.presentation.view.BaseViewModel
import app.model.ApiErrorHandler
import app.model.AppVersion as AppStatus
import app.model.ForceNoticeState
import app.model.OverallSetting
import app.model.Wallet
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
     * Each writable field (set by the app/startup steps) has a read-only twin that SplashActivity observes in
     * setEventListeners.
     */
    val mutableStatus = MutableLiveData<AppStatus>()
    val status: LiveData<AppStatus> = mutableStatus
    val mutableNotice = MutableLiveData<OverallSetting>()
    val notice: LiveData<OverallSetting> = mutableNotice
    /**
     * Read directly by proceed, so it must hold the wallet before navigation is triggered.
     */
    val mutableWallet = MutableLiveData<Wallet>()
    val wallet: LiveData<Wallet> = mutableWallet
    val mutableAgreement = MutableLiveData<ForceNoticeState>()
    val agreement: LiveData<ForceNoticeState> = mutableAgreement
    val mutableError = MutableLiveData<ApiErrorHandler>()
    val error: LiveData<ApiErrorHandler> = mutableError
}
