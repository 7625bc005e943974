package jp.elrirel.wallet.presentation.view.reload.sevenbank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.reload.sevenbank.OperationStartTimeCoroutine
import app.reload.sevenbank.TimeOutCountCoroutine
import app.usecase.ShopUseCase
import app.usecase.TimeOperationUseCase

class SevenBankCompanyCodeViewModel(val repository: ShopUseCase, val config: TimeOperationUseCase) : BaseViewModel() {
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    override fun onResume(owner: LifecycleOwner) {
        // This runs on every resume, so the start time is fetched again each time the screen
        // returns to the foreground.
        launch { OperationStartTimeCoroutine(this@SevenBankCompanyCodeViewModel)() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // On first start both onCreate and onResume fire, so the start-time coroutine is launched
        // twice. The timeout count is launched only here, once per creation.
        launch { OperationStartTimeCoroutine(this@SevenBankCompanyCodeViewModel)() }
        launch { TimeOutCountCoroutine(this@SevenBankCompanyCodeViewModel)()}
    }
}
