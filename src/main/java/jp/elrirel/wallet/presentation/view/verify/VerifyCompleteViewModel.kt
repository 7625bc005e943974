/*
 * Loads the wallet when the observing activity's lifecycle is created, then publishes either the
 * wallet or the API error through LiveData. On success it marks the wallet for refresh in the
 * preferences before setting the wallet.
 */
package jp.elrirel.wallet.presentation.view.verify

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.model.ApiErrorHandler
import app.model.Result2
import app.model.Wallet
import app.secure.AppConfig
import app.usecase.HomeDependencies
import app.usecase.PreviousTransactionUseCase
import javax.inject.Inject
import jp.elrirel.wallet.presentation.view.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Reads the wallet once the verification is complete; the screen that asked for the verification
 * is the previous transaction type stored in the preferences.
 */
class VerifyCompleteViewModel @Inject constructor(
    val useCase: HomeDependencies,
    @JvmField val stateHolder: PreviousTransactionUseCase
) : BaseViewModel() {
    val wallet = MutableLiveData<Wallet>()
    val error = MutableLiveData<ApiErrorHandler>()

    /** The preferences the previous transaction type and the transaction numbers are kept in. */
    val appConfig: AppConfig
        get() = useCase.settings.preferences

    override fun onCreate(owner: LifecycleOwner) {
        launch {
            // Because the flag is set before wallet is published, an observer acting on the wallet
            // already finds it set; a failure publishes only error.
            when (val result = useCase.walletRepository.findWallet()) {
                is Result2.Success -> {
                    // The wallet is verified now: the home, shown again, loads it and its user anew.
                    appConfig.setRefreshWalletNeeded(true)
                    wallet.value = result.value
                }
                is Result2.Failure -> error.value = result.error
            }
        }
    }
}
