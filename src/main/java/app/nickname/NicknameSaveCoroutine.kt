/*
 * Saves a new nickname through the settings repository and posts the outcome to the view model's
 * live data; the class wraps that save as a suspend block that takes a coroutine scope.
 */
package app.nickname

import app.model.Result
import app.repository.SaveNicknameAction
import jp.elrirel.wallet.presentation.view.account.nickname.NicknameViewModel

suspend fun saveNickname(model: NicknameViewModel, newNickname: String) {
    // Result.Empty posts true to mutableNickname, while Result.Failure posts its value to
    // mutableSaved.
    when (
        val result = model.repository.settings.execWithComplete(
            "ニックネーム登録",
            SaveNicknameAction(
                newNickname,
                model.repository.settings
            )
        )
    ) {
        is Result.Empty -> model.mutableNickname.postValue(true)
        is Result.Failure -> model.mutableSaved.postValue(result.value)
    }
}

/**
 * The save as a coroutine block for the view model's launcher; runs [saveNickname].
 */
class NicknameSaveCoroutine(
    private val model: NicknameViewModel,
    private val newNickname: String,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        saveNickname(model, newNickname)
    }
}
