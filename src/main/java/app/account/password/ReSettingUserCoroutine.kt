/*
 * Loads the user settings for the re-setting screen, storing them in user2 and posting true, or
 * posting the error on failure.
 */
package app.account.password

import app.model.Result2
import jp.elrirel.wallet.presentation.view.account.password.ReSettingPasswordViewModel

internal suspend fun ReSettingPasswordViewModel.reSettingUserCoroutine() {

    when (val result = session.settings.find()) {
        is Result2.Success -> {
            // Assigned before posting, so an observer reacting to mutableResult reads the new
            // user2.
            user2 = result.value
            mutableResult.postValue(true)
        }


        is Result2.Failure -> {
            mutableError.postValue(result.error)
        }
    }
}
