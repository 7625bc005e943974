package jp.elrirel.wallet.presentation.view.reload.sevenbank

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch
import app.reload.sevenbank.operationStartTimeCoroutine
import app.reload.sevenbank.setTimeOutCoroutine
import app.usecase.ShopUseCase
import app.usecase.TimeOperationUseCase

class SevenBankCompanyCodeViewModel(val repository: ShopUseCase, val config: TimeOperationUseCase) : BaseViewModel() {
    val mutableLoading = MutableLiveData<Boolean>()
    val loading: MutableLiveData<Boolean> = mutableLoading

    override fun onStart(owner: LifecycleOwner) {
        // This runs on every start, so the start time is fetched again each time the screen
        // returns to the foreground.
        launch { operationStartTimeCoroutine(this@SevenBankCompanyCodeViewModel) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // On first start both onCreate and onStart fire, so the start-time coroutine is launched
        // twice. The timeout count is launched only here, once per creation.
        launch { operationStartTimeCoroutine(this@SevenBankCompanyCodeViewModel) }
        launch { setTimeOutCoroutine(this@SevenBankCompanyCodeViewModel)}
    }
}
