package app.verify

import app.model.Result2
import jp.elrirel.wallet.presentation.view.verify.VerifyViewModel

/**
 * Either verifyInfo or failure gets set, never both.
 */
suspend fun VerifyViewModel.findVerifyInfo() {
    when (val result = useCase.settings.findVerifyInfo()) {
        is Result2.Success -> {
            verifyInfo.value = result.value
        }
        is Result2.Failure -> {
            failure.value = result.error
        }
    }
}
