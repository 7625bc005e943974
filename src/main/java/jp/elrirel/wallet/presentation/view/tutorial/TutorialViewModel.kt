package jp.elrirel.wallet.presentation.view.tutorial

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import jp.elrirel.wallet.presentation.view.BaseViewModel

import kotlinx.coroutines.launch

import app.usecase.AccountInfoUseCase
import app.usecase.AppStartUseCase

class TutorialViewModel(
    private val repository: AppStartUseCase,
    private val useCase: AccountInfoUseCase
) : BaseViewModel() {
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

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
