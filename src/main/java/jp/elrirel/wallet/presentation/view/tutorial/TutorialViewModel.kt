package jp.elrirel.wallet.presentation.view.tutorial

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import jp.elrirel.wallet.presentation.view.BaseViewModel

import kotlinx.coroutines.launch

import app.usecase.AccountInfoUseCase
import app.usecase.AppStartUseCase

class TutorialViewModel(
    val repository: AppStartUseCase,
    private val useCase: AccountInfoUseCase
) : BaseViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    /** Set by the last page's button once the tutorial is stored as finished; the screen then closes. */
    @JvmField
    val finishEvent = MutableLiveData<Boolean>()

    /** Set by the utility bills tutorial's button; the screen then closes so the payment goes on. */
    @JvmField
    val closeRequested = MutableLiveData<Boolean>()

    override fun onCreate(owner: LifecycleOwner) {
        // Runs on every onCreate of the owning lifecycle, so the account info is fetched again
        // each time the activity is recreated.
        launch {
            // A failed fetch gives null and is skipped silently; the block does nothing with the
            // data.
            useCase.fetchAccountInfo().dataOrNull()?.run {
            }
        }
    }
}
